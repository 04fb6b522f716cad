/*
 * Data access for Ly_plano_estudo on top of ServicoPlanoEstudoDAOBase, contributing a validation
 * rule for writes and a per-student query.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPlanoEstudoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plano_estudo;

@Service("servicoPlanoEstudoDAO")
public class ServicoPlanoEstudoDAOImpl extends ServicoPlanoEstudoDAOBase implements ServicoPlanoEstudoDAO {
    /**
     * On insert or update, the record is rejected only when credits, class hours and discipline
     * count are all null or empty; any one of them filled in is enough. Other operations pass
     * without a check.
     */
    @Override
    protected void validarOperacao(Ly_plano_estudo entidadeVelha, Ly_plano_estudo entidadeNova, OperacaoDAO operacao) {
        if ((OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) && (Validacoes.ehNullOuVazio(entidadeNova.getCreditos()) && Validacoes.ehNullOuVazio(entidadeNova.getHoras_aula()) && Validacoes.ehNullOuVazio(entidadeNova.getQtde_discip()))) {
            throw new LyceumException("Necessário informar pelo menos um dos valores: Créditos, Horas Aula ou Quantidade de Disciplinas.");
        }
    }
    @Override
    public List<Ly_plano_estudo> listar(String aluno) {
    		// Returns every column of each of the student's rows, mapped into Ly_plano_estudo
    		// objects. No required-field check is made on aluno.
    		String sql = " select * from Ly_plano_estudo where aluno = :aluno ";
    		Map<String, Object> param = new HashMap<String, Object>();
    		param.put("aluno", aluno);
			return getRepositorio().buscarSQLDTO(sql, param, Ly_plano_estudo.class);
    }
}
