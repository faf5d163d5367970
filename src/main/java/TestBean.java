/*
 * Request-scoped action bean whose testFlood starts a flood on the current view's PushView, looked
 * up by name.
 */
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "TestBean")
@RequestScoped
public class TestBean {
	@ManagedProperty(value="#{pushView}")
	private PushView viewBean;

	public void setViewBean(PushView bean) {
		this.viewBean = bean;
	}

	public void testFlood(ActionEvent event) {
		PushView.getBean().startFlood();
	}
}
