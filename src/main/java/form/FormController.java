package form;

import java.util.Map;

/**
 * One page of the event wizard: checks its fields, gives them as request parameters, and fills
 * them from a saved event.
 */
public interface FormController {
    boolean isValid();

    Map getParams();

    void setParams(Map<String, Object> value);
}
