/*
 * Exposes Ly_status_doc_ingresso as a Spring bean named ServicoStatusDocIngresso, adding no write
 * checks and a listing of all status rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoStatusDocIngressoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso;

/**
 * Implementação do DAO Ly_status_doc_ingresso. <br>
 * 
 * @see ServicoStatusDocIngressoDAO
 * @see techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso
 */

@Service("ServicoStatusDocIngresso")
public class ServicoStatusDocIngressoDAOImpl extends ServicoStatusDocIngressoDAOBase implements ServicoStatusDocIngressoDAO {
    @Override
    protected void validarOperacao(Ly_status_doc_ingresso entidadeVelha, Ly_status_doc_ingresso entidadeNova, OperacaoDAO operacao) {

    }

    @Override
    public List<Ly_status_doc_ingresso> listar() {
        // Every row is returned, ordered by status_doc, through the repository overload that takes
        // no parameter map.
        final StringBuilder sql = new StringBuilder().append("SELECT * from Ly_status_doc_ingresso order by status_doc ");
        return getRepositorio().buscarSQLDTO(sql.toString(), Ly_status_doc_ingresso.class);
    }
}
