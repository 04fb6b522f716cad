/*
 * Spring service for LY_GRUPO_OFERTA queries, each built as SQL text with named parameters in a
 * DataMap and run by the inherited repository. The filtered listings append a condition only for
 * arguments that are not null or empty, so calling them with all nulls returns every group. The
 * wider listing reaches groups through sub-groups, course offers, offer options and courses, while
 * the others read the table alone. The validation hook accepts every operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoOfertaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_oferta;

@Service("servicoGrupoOfertaDAO")
public class ServicoGrupoOfertaDAOImpl extends ServicoGrupoOfertaDAOBase implements ServicoGrupoOfertaDAO {

    @Override
    protected void validarOperacao(Ly_grupo_oferta entidadeVelha, Ly_grupo_oferta entidadeNova, OperacaoDAO operacao) {
        
    }
    
    @Override
    public List<Ly_grupo_oferta> listar(String grupo, String descricao, QueryAttributes consultaParam) {
        // No ORDER BY is added here; rows come in whatever order the database returns.
        String sql = "SELECT * FROM Ly_grupo_oferta where 1=1 ";
        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += " and GRUPO_OFERTA  = :grupo ";
            param.put("grupo", grupo);
        }

        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql += " and DESCRICAO  LIKE :descricao ";
            // The description is wrapped in wildcards so it matches anywhere in the text, e.g.
            // "eng" becomes "%eng%".
            param.put("descricao", "%" + descricao + "%");
        }

        // consultaParam is forwarded to the repository as received.
        return (List<Ly_grupo_oferta>) getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_oferta.class, consultaParam);
    }
    
    @Override
    public List<Ly_grupo_oferta> listar(String grupo, String subGrupo, Long oferta, String unidadeResp, String curso, String turno, String curriculo,
            String concurso, String unidadeFisica, Boolean apenasAtivos, Boolean listarOfertaCompra, Boolean listarOfertaPs) {
        // The joins yield one row per sub-group, offer and option, so DISTINCT collapses them back
        // to one row per group; the LEFT JOINs keep offers that have no option or course row.
        String sql = " SELECT DISTINCT gro.* " +
                "                                                               FROM   LY_GRUPO_OFERTA gro " +
                "                                                               JOIN LY_SUB_GRUPO_OFERTA sgro ON gro.GRUPO_OFERTA = sgro.GRUPO_OFERTA " +
                "               JOIN LY_OFERTA_CURSO oc ON sgro.ID_SUB_GRUPO_OFERTA = oc.ID_SUB_GRUPO_OFERTA " +
                "        LEFT JOIN LY_OPCOES_OFERTA oo on oc.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO " +
                "            LEFT JOIN LY_CURSO cur ON oc.CURSO = cur.CURSO                                 " +
                "                                                               WHERE  1 = 1                                                                        ";

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += " AND gro.GRUPO_OFERTA = :grupo ";
            param.put("grupo", grupo);
        }
        if (!Validacoes.ehNullOuVazio(subGrupo)) {
            sql += " AND sgro.SUB_GRUPO = :subGrupo ";
            param.put("subGrupo", subGrupo);
        }
        // oferta is a Long but goes through the same null-or-empty check as the text filters.
        if (!Validacoes.ehNullOuVazio(oferta)) {
            sql += " AND oc.OFERTA_DE_CURSO = :oferta ";
            param.put("oferta", oferta);
        }

        if (!Validacoes.ehNullOuVazio(unidadeResp)) {
            // A condition on cur drops offers with no matching course, since their cur columns are
            // NULL.
            sql += " AND cur.FACULDADE = :unidadeResp ";
            param.put("unidadeResp", unidadeResp);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND oc.CURSO = :curso ";
            param.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += " AND oc.TURNO = :turno ";
            param.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += " AND oc.CURRICULO = :curriculo ";
            param.put("curriculo", curriculo);
        }

        if (!Validacoes.ehNullOuVazio(concurso)) {
            sql += " AND oc.CONCURSO = :concurso ";
            param.put("concurso", concurso);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            sql += " AND oc.UNIDADE_FISICA = :unidadeFisica ";
            param.put("unidadeFisica", unidadeFisica);
        }

        // The null check runs before unboxing, so a null apenasAtivos adds nothing instead of
        // failing; when TRUE a group passes if its offer allows interest or its option allows
        // purchase, each judged by a database function returning 'S'.
        if (!Validacoes.ehNullOuVazio(apenasAtivos) && apenasAtivos) {
            sql += "  AND (" +
                    "                                                                 dbo.FN_OFERTA_PERMITE_INTERESSE(oc.OFERTA_DE_CURSO) = 'S'" +
                    "         OR dbo.FN_OPCAO_PERMITE_COMPRA(oo.ID_OPCOES_OFERTA) = 'S' " +
                    "          )                                                          ";
        }

        // Entered only when at least one flag is explicitly FALSE; null means no restriction. With
        // listarOfertaCompra FALSE and listarOfertaPs TRUE only offers with a CONCURSO remain;
        // with both FALSE both conditions are appended and together no offer satisfies them.
        if ((Boolean.FALSE.equals(listarOfertaCompra) || Boolean.FALSE.equals(listarOfertaPs))) {
            if (!Validacoes.ehNullOuVazio(listarOfertaCompra) && !listarOfertaCompra) {
                sql += " AND oc.CONCURSO IS NOT NULL ";
            }
            if (!Validacoes.ehNullOuVazio(listarOfertaPs) && !listarOfertaPs) {
                sql += " AND oc.CONCURSO IS NULL ";
            }
        }

        return (List<Ly_grupo_oferta>) getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_oferta.class);
    }
    
    @Override
    public Ly_grupo_oferta buscar(String grupo) {
        // grupo goes through the required-field check before any SQL is built.
        Validacoes.validarCampoObrigatorio(grupo, "Grupo");

        String sql = "SELECT * FROM Ly_grupo_oferta where GRUPO_OFERTA  = :grupo ";
        DataMap param = new DataMap();

        param.put("grupo", grupo);

        // The exact match on GRUPO_OFERTA is expected to give one row, read as a single DTO.
        return (Ly_grupo_oferta) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grupo_oferta.class);
    }
    
    @Override
    public List<DataMap> listar() {
        // Lists every group, ordered by description rather than by code.
        return (List<DataMap>) this.getRepositorio().buscarSqlMap("SELECT GRUPO_OFERTA, DESCRICAO FROM LY_GRUPO_OFERTA ORDER BY DESCRICAO");
    }
}
