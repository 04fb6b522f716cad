/*
 * Lists paid-charge records joined with student and course data. The WHERE clause is built only
 * from those of the six criteria that are non-empty. Each criterion that is present appends one
 * AND condition and puts its named parameter into a DataMap. The repository binds that DataMap
 * before mapping the rows to Ly_cobranca_quitada.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCobrancaQuitadaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;
import techne.lyceum.util.Validacoes;

@Service("servicoCobrancaQuitadaDAO")
public class ServicoCobrancaQuitadaDAOImpl extends ServicoCobrancaQuitadaDAOBase implements ServicoCobrancaQuitadaDAO {
    
    @Override
    public List<Ly_cobranca_quitada> listarCobrancaQuitada (String ano, String unidadeResp, String nivelCurso, String curso, String aluno, String numeroVias) {
        // DISTINCT collapses repeated joined rows. The fixed WHERE 1 = 1 lets every filter below
        // start with AND.
        String sql = " SELECT DISTINCT a.ALUNO,a.NOME_COMPL, cq.NUM_VIAS, cq.ANO,  c.FACULDADE, c.TIPO, c.CURSO, cq.NUM_VIAS, c.NOME " ;
               sql+= " FROM LY_COBRANCA_QUITADA cq ";
               sql+= " JOIN LY_ALUNO a ON cq.ALUNO = a.ALUNO ";
               sql+= " JOIN LY_CURSO c ON A.CURSO = c.CURSO ";
               sql+= " WHERE 1 = 1 ";

        DataMap params = new DataMap();
        // The criteria are independent. Passing only ano and curso yields WHERE 1 = 1 AND cq.ANO =
        // :ano AND c.CURSO = :curso, with both names bound. When every criterion is empty, no
        // filter is added and all joined rows come back.
        if (!Validacoes.ehNullOuVazio(ano)) {
            sql += " AND cq.ANO = :ano ";
            params.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(unidadeResp)) {
            sql += " AND c.FACULDADE = :unidadeResp ";
             params.put("unidadeResp", unidadeResp);
        }
        if (!Validacoes.ehNullOuVazio(nivelCurso)) {
            sql += " AND c.TIPO = :nivelCurso ";
            params.put("nivelCurso", nivelCurso);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND c.CURSO = :curso ";
            params.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(aluno)) {
            sql += " AND a.ALUNO = :aluno ";
            params.put("aluno", aluno);
        }
         if (!Validacoes.ehNullOuVazio(numeroVias)) {
            sql += " AND cq.NUM_VIAS = :numeroVias ";
            params.put("numeroVias", numeroVias);
        }
        return getRepositorio().buscarSQLDTO(sql, params, Ly_cobranca_quitada.class);
    }

    @Override
    protected void validarOperacao(Ly_cobranca_quitada entidadeVelha, Ly_cobranca_quitada entidadeNova,
            OperacaoDAO operacao) {
    }
}
