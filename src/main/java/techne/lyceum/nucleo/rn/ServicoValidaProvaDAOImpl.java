/*
 * Spring service bean for Ly_valida_prova, registered as ServicoValidaProvaDAO, that takes its
 * persistence from ServicoValidaProvaDAOBase and adds no rules here.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.dao.ServicoValidaProvaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_valida_prova;

@Service("ServicoValidaProvaDAO")
public class ServicoValidaProvaDAOImpl
        extends ServicoValidaProvaDAOBase
        implements ServicoValidaProvaDAO {

    @SuppressWarnings("unused")
    private Repositorio repositorio;

    /**
     * Spring injects the repository through this setter when it builds the bean.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * The body is empty, so no entity or operation is rejected at this step.
     */
    @Override
    protected void validarOperacao(Ly_valida_prova entidadeVelha,
            Ly_valida_prova entidadeNova, OperacaoDAO operacao) {

    }

}
