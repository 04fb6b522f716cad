/*
 * Turns an exception from report generation into a message for the user. Two known exception names
 * are replaced by fixed Portuguese texts; otherwise only the text before the first "---" is kept,
 * or the message is returned unchanged.
 */
package techne.lyceum.reports;

import java.util.Map;

import techne.report.ReportExceptionHandler;

public class LyceumReportExceptionHandler implements ReportExceptionHandler {

    public String handleException(Exception e, Map<String, String> serverProps) {
        // Falls back to toString when the message is null, so the contains checks below never see
        // null.
        String mensagem = e.getMessage() != null ? e.getMessage() : e.toString();

        if (mensagem.contains("UnknownHostException")) {
            mensagem = "Não foi possível estabelecer conexão com o servidor de relatórios."+
                    "<br>Por favor, verifique as informações configuradas para a emissão dos relatórios.";
        } else if (mensagem.contains("ReportParameterValueNotSetException")) {
            mensagem = "Não foi possível gerar o relatório com os parâmetros informados.";
        } else if (mensagem.contains("---")) {
            // For example, "Falha --- detalhe" becomes "Falha ".
            mensagem = mensagem.substring(0, mensagem.indexOf("---"));
        }

        return mensagem;
    }
}
