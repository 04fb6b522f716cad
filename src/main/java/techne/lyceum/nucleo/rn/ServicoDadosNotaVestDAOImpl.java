/*
 * Lists and saves a student's NOTA_PADRONIZADA grades per PROVAVEST for one ano and semestre.
 * listarDadosNotaVest returns a row for every exam, graded or not. incluirOuAlterarNota takes an
 * edited row back and looks up its key to choose between insert, delete and update. The base
 * class's repository and its incluir, remover and alterar methods do the persistence.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDadosNotaVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoDadosNotaVestDAO")
public class ServicoDadosNotaVestDAOImpl extends ServicoDadosNotaVestDAOBase implements ServicoDadosNotaVestDAO {

    @Override
    public List<Ly_dados_nota_vest> listarDadosNotaVest(String aluno, Short ano,Byte semestre) {
        // The three values are bound into the join and into ISNULL, so each one is required before
        // the query runs.
        Validacoes.validarCampoObrigatorio(aluno, "Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Período");

        // The student filters sit in the ON clause rather than in WHERE, so the LEFT JOIN keeps
        // every LY_PROVA_VEST row. An exam with no grade comes back with NOTA_PADRONIZADA null,
        // and ISNULL fills ALUNO, ANO and SEMESTRE from the parameters.
        String sql = " SELECT ISNULL(NV.ALUNO, :aluno) AS ALUNO, ISNULL(NV.ANO, :ano) AS ANO, ISNULL(NV.SEMESTRE, :semestre) AS SEMESTRE, " +
                     " NV.NOTA_PADRONIZADA, "+
                     " PV.PROVAVEST, "+
                     " PV.DESCRICAO AS DESCRICAO "+
                     " FROM LY_PROVA_VEST PV "+
                     " LEFT JOIN LY_DADOS_NOTA_VEST NV ON "+
                     " NV.PROVAVEST = PV.PROVAVEST " +
                     " AND ALUNO = :aluno " +
                     " AND ANO = :ano AND SEMESTRE = :semestre " +
                     " ORDER BY NV.PROVAVEST ";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);
        param.put("ano", ano);
        param.put("semestre", semestre);

        List<Ly_dados_nota_vest> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_dados_nota_vest.class);

        return lista;
    }

    @Override
    public void incluirOuAlterarNota(Ly_dados_nota_vest velho, Ly_dados_nota_vest novo) {

            // The lookup uses the full key of novo: aluno, ano, semestre and provavest.
            String querySql = "  SELECT 1 FROM LY_DADOS_NOTA_VEST " +
                    "  WHERE ALUNO = :aluno AND ANO = :ano AND SEMESTRE = :semestre AND PROVAVEST = :prova ";

            DataMap param = new DataMap();
            param.put("aluno", novo.getAluno());
            param.put("ano", novo.getAno());
            param.put("semestre", novo.getSemestre());
            param.put("prova", novo.getProvavest());

            // Registro inexistente: inclui; existente sem nota: remove; senão altera
            if (!getRepositorio().existeRegistroSql(querySql, param)) {
                // A row that listarDadosNotaVest built for an ungraded exam has no stored record,
                // so saving it takes this branch.
                incluir(novo);
            } else {
                    if (Validacoes.ehNullOuVazio(novo.getNota_padronizada())) {
                        remover(velho);
                    } else {
                        alterar(velho, novo);
                    }
            }
    }

    @Override
   protected void validarOperacao(Ly_dados_nota_vest entidadeVelha, Ly_dados_nota_vest entidadeNova, OperacaoDAO operacao) {
        // Nenhuma validação adicional para notas de vestibular
    }

}
