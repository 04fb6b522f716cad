/*
 * Spring service for links between financial options and courses. It adds no validation and lists
 * links with the course and faculty names. The names come from inner joins, so a link whose
 * FACULDADE or CURSO has no matching row is left out.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesFinanCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesFinanCursoDAO")
public class ServicoOpcoesFinanCursoDAOImpl extends ServicoOpcoesFinanCursoDAOBase  implements ServicoOpcoesFinanCursoDAO{

    /**
     * This override has an empty body, so every insert, update and removal proceeds without checks
     * from this class.
     */
    @Override
    protected void validarOperacao(Ly_opcoes_finan_curso entidadeVelha, Ly_opcoes_finan_curso entidadeNova, OperacaoDAO operacao) {
    }
    
    @Override
    public List<Ly_opcoes_finan_curso> listarCursoOpcoesFinan(String opcao, String faculdade, String curso){
        // SELECT * already includes the OC columns, so OPCAO, FACULDADE and CURSO appear twice in
        // the result. CURSO_NOME and FACULDADE_NOME carry the joined names.
        String sql="  SELECT *,"
                + " OC.OPCAO, "
                + "OC.FACULDADE, "
                + "OC.CURSO,"
                + " C.NOME AS CURSO_NOME, "
                + "F.NOME_COMP AS FACULDADE_NOME "
                + " FROM LY_OPCOES_FINAN_CURSO OC "
                + " INNER JOIN LY_FACULDADE F ON F.FACULDADE = OC.FACULDADE "
                + " INNER JOIN LY_CURSO C ON C.CURSO = OC.CURSO"
                + " WHERE 1=1 ";
        DataMap params = new DataMap();
        // Each filter is an exact match, added only when non-empty. With all three empty, every
        // link is returned, sorted by course.
        if(!Validacoes.ehNullOuVazio(opcao)){
            sql+=" AND OC.OPCAO = :opcao ";
            params.put("opcao", opcao);
        }
        if(!Validacoes.ehNullOuVazio(faculdade)){
            sql += " AND OC.FACULDADE = :faculdade ";
            params.put("faculdade", faculdade);
        }
        if(!Validacoes.ehNullOuVazio(curso)){
            sql+=" AND OC.CURSO = :curso ";
            params.put("curso", curso);
        }
         sql += " ORDER BY oc.CURSO ";
        return this.getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_finan_curso.class);
    }

}
