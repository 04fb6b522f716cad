package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoQuestionario {
    /**
     * Searches questionnaires by code, description, a date range and type.
     */
    List<DataMap> listarQuestionarios(String codigo, String descricao, Date dataInicial, Date dataFinal,
                                      String codTipo, String tipo, QueryAttributes query);

    List<DataMap> listarQuestionarioDrp(String deep);

    List<DataMap> listarAplicacaoQuestionario(Date inicio, Date fim, String pessoaInicial, String pessoaFinal);

    /**
     * Each range is given by an initial and a final value.
     */
    List<DataMap> listarRespostasQuestionarios(String docenteInicial, String docenteFinal, String disciplinaInicial,
                                               String disciplinaFinal, QueryAttributes query);

    List<DataMap> listarTiposQuestionario();
}
