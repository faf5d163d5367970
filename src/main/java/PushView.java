/*
 * View-scoped bean that puts its view in a fresh push group and, on each triggerPush, appends a
 * numbered message to text and renders that group; startFlood resets and pushes once, and
 * continueFlood bounds further pushes.
 */
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.el.ELContext;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.icefaces.application.PortableRenderer;
import org.icefaces.application.PushRenderer;

@ManagedBean
@ViewScoped
public class PushView {
	private String text;
	private String pushGroup;
	/**
	 * -1 means no flood has started, so continueFlood stays false until startFlood sets it to 0.
	 */
	private int count = -1;
	private PortableRenderer portableRenderer;

	public PushView() {
		super();
		text = "";
	}

	/**
	 * Resolves the bean by name through the current FacesContext, so it needs an active JSF
	 * request.
	 */
	public static PushView getBean() {
		ELContext elContext = FacesContext.getCurrentInstance().getELContext();
		return (PushView) FacesContext.getCurrentInstance()
				.getApplication().getELResolver()
				.getValue(elContext, null, "pushView");
	}

	@PostConstruct
	public void setup() {
		// Group name is unique per view, so pushes reach only this view's group.
		pushGroup = "g" + UUID.randomUUID();
		PushRenderer.addCurrentView(pushGroup);
		portableRenderer = PushRenderer.getPortableRenderer();
	}

	public void startFlood() {
		count = 0;
		text = "";
		triggerPush();
	}

	public boolean continueFlood() {
		// Example: the last allowed push runs at count 49, appends "AsyncPush 49" and leaves count
		// at 50.
		return count > -1 && count < 50;
	}

	public void triggerPush() {
		text += ("AsyncPush " + count++);
		portableRenderer.render(pushGroup);
	}

	public String getText() {
		return text;
	}
}
