/*
 * Declares questionnaire queries that return DataMap rows: listings filtered by type,
 * questionnaire, date range, aplicacao and aluno, a dropdown list by type, aplicacoes within a
 * date range, answers, and the questionnaire types. Two of the listings also take QueryAttributes
 * alongside their filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoQuestionario {
    List<DataMap> listarQuestionarios(String tipo, String questionario, Date dataIni, Date dataFim,
                                      String aplicacao, String aluno, QueryAttributes pQueryAttributes);

    List<DataMap> listarQuestionarioDrp(String tipo);

    List<DataMap> listarAplicacaoQuestionario(Date dataIni, Date dataFim, String tipoquest, String questionario);

    List<DataMap> listarRespostasQuestionarios(String tipo, String questionario, String aplicacao,
                                               String aluno, QueryAttributes pQueryAttributes);

    List<DataMap> listarTiposQuestionario();
}
