/*
 * Serves stored dynamic queries, their parameters, attachment checks and access-pattern links as
 * the Spring bean consultaDinamicaON. Each method forwards its arguments unchanged to one of four
 * setter-injected collaborators and returns that result as is. Query operations and ehMultiplo use
 * the query DAO, parameter operations the parameter DAO, the three attachment checks the e-mail
 * attachment DAO, and access-pattern operations the access-pattern DAO. Only the three
 * access-pattern methods are transactional here.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoConsultaDinamicaDAO;
import techne.lyceum.nucleo.rn.ServicoConsultaDinamicaPadacesDAO;
import techne.lyceum.nucleo.rn.ServicoConsultaDinamicaParametrosDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteAnexoDAO;
import techne.lyceum.nucleo.rn.ServicoEnvioEmail;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;

@Service("consultaDinamicaON")
public class ConsultaDinamicaONImpl implements ConsultaDinamicaON {

    /**
     * Filled only by the setters below; code that builds this class without Spring must call each
     * setter first or calls hit null.
     */
    private ServicoConsultaDinamicaDAO servicoConsultaDinamica;

    private ServicoConsultaDinamicaParametrosDAO servicoConsultaDinamicaParametros;

    /**
     * Set by its setter but read by no method of this class.
     */
    private ServicoEnvioEmail servicoEnvioEmail;

    private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;

    private ServicoConsultaDinamicaPadacesDAO servicoConsultaDinamicaPadacesDAO;

    @Autowired
    public void setServicoConsultaDinamicaPadacesDAO(ServicoConsultaDinamicaPadacesDAO servicoConsultaDinamicaPadacesDAO) {
        this.servicoConsultaDinamicaPadacesDAO = servicoConsultaDinamicaPadacesDAO;
    }

    @Autowired
    public void setServicoConsultaDinamica(ServicoConsultaDinamicaDAO servicoConsultaDinamica) {
        this.servicoConsultaDinamica = servicoConsultaDinamica;
    }

    @Autowired
    public void setServicoConsultaDinamicaParametros(
            ServicoConsultaDinamicaParametrosDAO servicoConsultaDinamicaParametros) {
        this.servicoConsultaDinamicaParametros = servicoConsultaDinamicaParametros;
    }

    @Autowired
    public void setServicoEnvioEmail(ServicoEnvioEmail servicoEnvioEmail) {
        this.servicoEnvioEmail = servicoEnvioEmail;
    }

    @Autowired
    public void setServicoEmailLoteAnexoDAO(ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO) {
        this.servicoEmailLoteAnexoDAO = servicoEmailLoteAnexoDAO;
    }

    @Override
    public List<Ly_consulta_dinamica> listarConsultasDinamicas(String tipo) {
        return this.servicoConsultaDinamica.listarConsultas(tipo);
    }

    /**
     * Overload without QueryAttributes, calling the DAO's three-argument method.
     */
    @Override
    public List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros, String[] filtroValores) {
        return this.servicoConsultaDinamica.listarConsultaResultadoSQL(idConsulta, filtroParametros, filtroValores);
    }

    /**
     * QueryAttributes is passed through untouched.
     */
    @Override
    public List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros, String[] filtroValores,
            QueryAttributes queryAttributes) {
        return this.servicoConsultaDinamica.listarConsultaResultadoSQL(idConsulta, filtroParametros, filtroValores,
                queryAttributes);
    }

    @Override
    public Ly_consulta_dinamica incluirConsultaDinamica(Ly_consulta_dinamica novo) {
        return this.servicoConsultaDinamica.incluir(novo);
    }

    @Override
    public Ly_consulta_dinamica alterarConsultaDinamica(Ly_consulta_dinamica velho, Ly_consulta_dinamica novo) {
        return this.servicoConsultaDinamica.alterar(velho, novo);
    }

    @Override
    public void removerConsultaDinamica(Ly_consulta_dinamica velho) {
        this.servicoConsultaDinamica.remover(velho);
    }

    /**
     * Parameters are fetched by the owning query's id.
     */
    @Override
    public List<Ly_consulta_dinamica_parametros> listarConsultaDinamicaParametros(Long idConsultaDinamica) {
        return this.servicoConsultaDinamicaParametros.listarParametros(idConsultaDinamica);
    }

    @Override
    public List<DataMap> listarParametrosResultadoSQL(Long idParametro, String[] filtroParametros,
            String[] filtroValores) {
        return this.servicoConsultaDinamicaParametros.listarParametrosResultadoSQL(idParametro, filtroParametros,
                filtroValores);
    }

    @Override
    public Ly_consulta_dinamica_parametros incluirConsultaDinamicaParametros(Ly_consulta_dinamica_parametros novo) {
        return this.servicoConsultaDinamicaParametros.incluir(novo);
    }

    @Override
    public Ly_consulta_dinamica_parametros alterarConsultaDinamicaParametros(Ly_consulta_dinamica_parametros velho,
            Ly_consulta_dinamica_parametros novo) {
        return this.servicoConsultaDinamicaParametros.alterar(velho, novo);
    }

    @Override
    public void removerConsultaDinamicaParametros(Ly_consulta_dinamica_parametros velho) {
        this.servicoConsultaDinamicaParametros.remover(velho);
    }

    /**
     * Attachment checks are served by the e-mail attachment DAO, not the query DAO.
     */
    @Override
    public void validaTamanhoMaximoArquivoAnexo(byte[] arquivo) {
        this.servicoEmailLoteAnexoDAO.validaTamanhoMaximoArquivoAnexo(arquivo);
    }

    @Override
    public void validaTipoArquivoAnexo(String extensaoArquivo, String contentType) {
        this.servicoEmailLoteAnexoDAO.validaTipoArquivoAnexo(extensaoArquivo, contentType);
    }

    @Override
    public void validaNomeArquivoAnexo(String nomeArquivo) {
        this.servicoEmailLoteAnexoDAO.validaNomeArquivoAnexo(nomeArquivo);
    }

    /**
     * The parameter name is the only input to this test.
     */
    @Override
    public boolean ehMultiplo(String nomeParametro) {
        return this.servicoConsultaDinamica.ehMultiplo(nomeParametro);
    }

    /**
     * Spring runs these three methods inside a transaction, joining one already open or starting
     * one; by default a runtime exception rolls it back. The proxy applies this only to calls that
     * come through the bean, not to calls made on this from inside the class.
     */
    @Override
    @Transactional
    public List<DataMap> listarPadraoAcessoConsultaDinamica(String padAces) {
        return this.servicoConsultaDinamicaPadacesDAO.listarPadraoAcessoConsultaDinamica(padAces);
    }

    @Override
    @Transactional
    public void incluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin) {
        this.servicoConsultaDinamicaPadacesDAO.incluirPadAcesConsultaDinamica(padAcesConsultaDin);
    }

    @Override
    @Transactional
    public void excluirPadAcesConsultaDinamica(DataMap padAcesConsultaDin) {
        this.servicoConsultaDinamicaPadacesDAO.excluirPadAcesConsultaDinamica(padAcesConsultaDin);
    }

}
