/*
 * Contract for stored dynamic queries, their parameters and run results, attachment file checks, a
 * multi-value parameter test and links between access patterns and queries. Query runs take filter
 * names and values as String arrays and return rows as DataMap lists.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;

public interface ConsultaDinamicaON {

    public abstract List<Ly_consulta_dinamica> listarConsultasDinamicas(String tipo);

    public abstract List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros, String[] filtroValores);

    /**
     * Same as the three-argument overload plus QueryAttributes, the only form that accepts them.
     */
    public abstract List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros,
            String[] filtroValores, QueryAttributes queryAttributes);

    public abstract Ly_consulta_dinamica incluirConsultaDinamica(Ly_consulta_dinamica novo);

    public abstract Ly_consulta_dinamica alterarConsultaDinamica(Ly_consulta_dinamica velho,
            Ly_consulta_dinamica novo);

    public abstract void removerConsultaDinamica(Ly_consulta_dinamica velho);

    public abstract List<Ly_consulta_dinamica_parametros> listarConsultaDinamicaParametros(Long idConsultaDinamica);

    /**
     * Runs a parameter's own query by parameter id, with the same name and value filter arrays as
     * query runs.
     */
    public abstract List<DataMap> listarParametrosResultadoSQL(Long idParametro, String[] filtroParametros,
            String[] filtroValores);

    public abstract Ly_consulta_dinamica_parametros incluirConsultaDinamicaParametros(
            Ly_consulta_dinamica_parametros novo);

    public abstract Ly_consulta_dinamica_parametros alterarConsultaDinamicaParametros(
            Ly_consulta_dinamica_parametros velho, Ly_consulta_dinamica_parametros novo);

    public abstract void removerConsultaDinamicaParametros(Ly_consulta_dinamica_parametros velho);

    /**
     * These three validators return nothing, so a rejection cannot reach the caller as a return
     * value.
     */
    public abstract void validaTamanhoMaximoArquivoAnexo(byte[] arquivo);

    public abstract void validaTipoArquivoAnexo(String extensaoArquivo, String contentType);

    public abstract void validaNomeArquivoAnexo(String nomeArquivo);

    public abstract boolean ehMultiplo(String nomeParametro);

    /**
     * Declared without abstract, which in an interface is equivalent to the abstract declarations
     * above.
     */
    public List<DataMap> listarPadraoAcessoConsultaDinamica(String padAces);

    public void incluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin);

    public void excluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin);
}
