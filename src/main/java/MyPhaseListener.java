import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

/**
 * Keeps a running flood going by triggering another push before each render
 * response phase.
 */
public class MyPhaseListener implements PhaseListener {

	@Override
	public void afterPhase(PhaseEvent event) {
	}

	@Override
	public void beforePhase(PhaseEvent event) {
		PushView view = PushView.getBean();
		// Each render response sends one more push, whose render reaches this phase again, so the
		// flood sustains itself until continueFlood turns false.
		if (view.continueFlood()) view.triggerPush();
	}


	@Override
	public PhaseId getPhaseId() {
		return PhaseId.RENDER_RESPONSE;
	}
}
