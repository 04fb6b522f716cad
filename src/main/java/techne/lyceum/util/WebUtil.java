/*
 * Builds HTML links to screens, shows or hides a screen component according to a boolean request
 * attribute, and adds refresh commands to a description response. Each method is static and works
 * only on its arguments and the current request.
 */
package techne.lyceum.util;

import techne.control.description.command.CommandButton;
import techne.control.description.parameter.IDescriptionParameters;
import techne.control.description.response.DescriptionResponse;
import techne.control.description.response.EventResponse;
import techne.control.description.response.ManagerDescriptionResponse;
import techne.control.description.response.QueryDescriptionResponse;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.web.LyceumRequest;

public class WebUtil {

    public static String obterLink(String aplicacao, String modulo, String tela, String descricao, DataMap parametros) {
        // The link is relative, two levels up, and each parameter is appended as key=value& so a
        // trailing '&' always remains; for example "a", "m", "t" with {x=1} gives
        // "../../a/m/t.tp?x=1&".
        String link = "../../" + aplicacao + "/" + modulo + "/" + tela + ".tp?";
        for (String chave : parametros.keySet()) {
            link = link + chave + "=" + parametros.get(chave) + "&";
        }
        return "<a href=\"" + link + "\">" + descricao + "</a>";
    }

    public static void renderOnRequest(IDescriptionParameters parameters, QueryDescriptionResponse response, String parameterFilter, String componentRender, String componentRefresh) {

       // The component is hidden when the attribute is null, empty or false, and shown only when
       // it is true.
       if(Validacoes.ehNullOuVazio(LyceumRequest.getAttribute(parameterFilter)) || !(Boolean)LyceumRequest.getAttribute(parameterFilter)){
          response.addHideCommand(componentRender);
       } else {
          response.addShowCommand(componentRender);
       }
       if(!Validacoes.ehNullOuVazio(componentRefresh)){
          response.addRefreshCommand(componentRefresh);
       }
    }

    public static void refresh(DescriptionResponse response, String... component){
       ManagerDescriptionResponse manager = (ManagerDescriptionResponse)response;
       // Nothing is refreshed when the response already has errors or no component names are
       // given.
       if(manager.hasErrors() || component == null || component.length <= 0){
          return;
       }
       EventResponse er = new EventResponse();
       try {
          for (String c : component) {
             response.addRefreshCommand(c);
          }
       } catch (LyceumException ex) {
          er.addPromptCommand(ex.getMessage(), new CommandButton("OK"), null);
       }
       return;
    }

}
