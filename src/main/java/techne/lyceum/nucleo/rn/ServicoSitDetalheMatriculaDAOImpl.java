/*
 * Exposes Ly_sit_detalhe_matricula as a Spring service bean that adds no checks on writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoSitDetalheMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;

@Service("servicoSitDetalheMatriculaDAO")
public class ServicoSitDetalheMatriculaDAOImpl extends ServicoSitDetalheMatriculaDAOBase implements ServicoSitDetalheMatriculaDAO {
    @Override
    protected void validarOperacao(Ly_sit_detalhe_matricula entidadeVelha, Ly_sit_detalhe_matricula entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_sit_detalhe_matricula> listar() {

        // Returns every row of Ly_sit_detalhe_matricula, unfiltered and in no set order, passing
        // null as the parameter map because the query binds nothing.
        String sql = " select * from Ly_sit_detalhe_matricula ";

        return getRepositorio().buscarSQLDTO(sql, null, Ly_sit_detalhe_matricula.class);
    }

}
