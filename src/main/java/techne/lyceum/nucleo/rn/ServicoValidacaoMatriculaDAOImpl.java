/*
 * Spring service bean for Ly_validacao_matricula that builds SQL over LY_VALIDACAO_MATRICULA, runs
 * it through the repository from ServicoValidacaoMatriculaDAOBase and maps the rows to
 * Ly_validacao_matricula. Both listings sort by VALIDACAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoValidacaoMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_validacao_matricula;
import techne.lyceum.util.Validacoes;

@Service("ServicoValidacaoMatriculaDAO")
public class ServicoValidacaoMatriculaDAOImpl
        extends ServicoValidacaoMatriculaDAOBase
        implements ServicoValidacaoMatriculaDAO {

    @Override
    public List<Ly_validacao_matricula> listar() {
        StringBuilder sql = new StringBuilder(
                "SELECT * FROM LY_VALIDACAO_MATRICULA ORDER BY VALIDACAO");
        return getRepositorio().buscarSQLDTO(sql.toString(),
                Ly_validacao_matricula.class);
    }

    @Override
    public List<Ly_validacao_matricula> listar(String validacao,
            String descricao) {
        StringBuilder sql = new StringBuilder(
                "SELECT * FROM LY_VALIDACAO_MATRICULA \nwhere 1=1 ");
        DataMap param = new DataMap();
        // A filter for which ehNullOuVazio holds is left out, so with both filters absent every
        // row is returned.
        if (!Validacoes.ehNullOuVazio(validacao)) {
            sql.append("and VALIDACAO = :validacao ");
            param.put("validacao", validacao);
        }
        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql.append("and DESCRICAO like :descricao ");
            // The value is wrapped in % for a substring match: descricao "mat" binds "%mat%".
            param.put("descricao", "%" + descricao + "%");
        }
        sql.append("\n ORDER BY VALIDACAO");
        return getRepositorio().buscarSQLDTO(sql.toString(), param,
                Ly_validacao_matricula.class);
    }

    /**
     * The body is empty, so inserts, updates and deletes pass this hook with no checks.
     */
    @Override
    protected void validarOperacao(Ly_validacao_matricula entidadeVelha,
            Ly_validacao_matricula entidadeNova, OperacaoDAO operacao) {

    }

}
