/*
 * Spring service for course option rows. It lists them with the course and teaching-unit names,
 * and it validates writes. The course and unit names come from inner joins with VW_CURSO and
 * VW_UNIDADE_ENSINO. Validation checks required fields and the optional e-mail on insert and
 * update. It also requires that the LY_OPCOES row sharing the entity's key have at least one other
 * LY_OPCOES row in the same academic year and semester.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_curso;

@Service("ServicoOpcoesCursoDAO")
public class ServicoOpcoesCursoDAOImpl extends ServicoOpcoesCursoDAOBase implements ServicoOpcoesCursoDAO {

    @Override
    public List<Ly_opcoes_curso> listar() {
        // A null key skips the WHERE clause, so this returns every row.
        return listar(null);
    }
    
    @Override
    public List<Ly_opcoes_curso> listar(Integer chave) {
        String sql = ""
                + "select \r\n"
                + "  oc.* \r\n"
                + "  ,c.NOME as nomeCurso \r\n"
                + "  ,ue.NOME_COMP as nomeUnidadeEnsino \r\n"
                + "from \r\n"
                + "  LY_OPCOES_CURSO oc \r\n"
                + "inner join VW_CURSO c \r\n"
                + "  on c.FACULDADE = oc.FACULDADE \r\n"
                + "  and c.curso = oc.curso \r\n"
                + "inner join VW_UNIDADE_ENSINO ue \r\n"
                + "  on ue.FACULDADE = oc.FACULDADE \r\n";

        Map<String, Object> parameters = new HashMap<>();

        // The key filter is added only when chave passes the empty check. Otherwise the query
        // stays unfiltered.
        if (!Validacoes.ehNullOuVazio(chave)) {
            sql += "WHERE CHAVE = :chave \r\n";
            parameters.put("chave", chave);
        }

        return this.getRepositorio().buscarSQLDTO(sql, parameters, Ly_opcoes_curso.class);
    }

    @Override
    protected void validarOperacao(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            Validacoes.validarCampoObrigatorio(entidadeNova.getChave(), "Chave");
            Validacoes.validarCampoObrigatorio(entidadeNova.getCurso(), "Curso");
            Validacoes.validarCampoObrigatorio(entidadeNova.getFaculdade(), "Unidade de Ensino");

            // The e-mail is optional, but a non-empty value must pass validaEmail.
            if(!Validacoes.ehNullOuVazio(entidadeNova.getEmail_resp()) && !Validacoes.validaEmail(entidadeNova.getEmail_resp())){
                throw new LyceumException(MensagemLyceum.get("ServicoOpcoesCursoDAO.email.responsavel.invalido"));
            }
            
            // Self-join: starting from the LY_OPCOES row whose CHAVE equals the entity's key, it
            // finds the other LY_OPCOES rows with the same ANO_LETIVO and SEM_LETIVO. If that key
            // has no LY_OPCOES row, or none shares its year and semester, the list is empty.
            String sqlGeral = ""
                    + "SELECT\r\n"
                    + "  ou.CHAVE\r\n"
                    + "  ,o.* \r\n"
                    + "FROM \r\n"
                    + "  LY_OPCOES o\r\n"
                    + "INNER JOIN LY_OPCOES ou\r\n"
                    + "  on ou.ANO_LETIVO = o.ANO_LETIVO\r\n"
                    + "  and ou.SEM_LETIVO = o.SEM_LETIVO\r\n"
                    + "  and ou.CHAVE <> o.CHAVE\r\n"
                    + "where \r\n"
                    + "  o.chave = :chave";

            Map<String, Object> parametersGeral = new HashMap<>();
            parametersGeral.put("chave", entidadeNova.getChave());

            List<DataMap> listGeral = this.getRepositorio().buscarSqlMap(sqlGeral, parametersGeral);

            // An empty result rejects the insert or update.
            if (Validacoes.ehNullOuVazio(listGeral)) {
                throw new LyceumException(MensagemLyceum.get("ServicoOpcoesCursoDAO.nao.e.permitido.restringir.opcao.sem.opcao.geral"));
            }

        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks only that the old row has a key. None of the insert or update rules
            // apply.
            Validacoes.validarCampoObrigatorio(entidadeVelha.getChave(), "Chave");
        }
    }

}
