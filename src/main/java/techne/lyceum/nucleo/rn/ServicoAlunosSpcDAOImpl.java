/*
 * Reads the ly_alunos_spc table through the inherited repository: a list optionally filtered by
 * one charge code, and an existence check for a single required charge code.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAlunosSpcDAOBase;
import techne.lyceum.nucleo.tabela.Ly_alunos_spc;

@Service("ServicoAlunosSpcDAO")
public class ServicoAlunosSpcDAOImpl extends ServicoAlunosSpcDAOBase implements ServicoAlunosSpcDAO{

	@Override
	protected void validarOperacao(Ly_alunos_spc entidadeVelha, Ly_alunos_spc entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_alunos_spc> listarAlunosSPC(Long cobranca) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("cobranca", cobranca);
		
		StringBuilder query = new StringBuilder(" select * from ly_alunos_spc ");
		// A null charge makes the first branch true, so every row in the table is returned.
		query.append(" where (:cobranca is null or cobranca = :cobranca) ");
		
		return getRepositorio().buscarSQLDTO(query.toString(), params, Ly_alunos_spc.class);
	}

	@Override
	public boolean verificarSeCobrancaEstaNoSPC(Long cobranca) {
		
		// The charge code is required here, unlike in the listing, where null means no filter.
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
				
		Map<String, Object> params = new HashMap<>();
		
		params.put("cobranca", cobranca);
		
		String sql = " select 1from ly_alunos_spc where cobranca = :cobranca ";
		
		return getRepositorio().existeRegistroSql(sql, params);
	}
}
