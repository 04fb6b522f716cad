/*
 * Spring service bean for Ly_valida_frequencia, registered as ServicoValidaFrequenciaDAO, that
 * takes its persistence from ServicoValidaFrequenciaDAOBase and adds no rules of its own.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.dao.ServicoValidaFrequenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;

@Service("ServicoValidaFrequenciaDAO")
public class ServicoValidaFrequenciaDAOImpl
        extends ServicoValidaFrequenciaDAOBase
        implements ServicoValidaFrequenciaDAO {

    @SuppressWarnings("unused")
    private Repositorio repositorio;

    /**
     * Spring calls this setter when it creates the bean, to supply the repository.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * The body is empty, so this hook accepts any entity pair and operation.
     */
    @Override
    protected void validarOperacao(Ly_valida_frequencia entidadeVelha,
            Ly_valida_frequencia entidadeNova, OperacaoDAO operacao) {

    }

}
