package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

  private Repositorio repositorio;
  private DatabaseUtil dataBaseUtil;
  private ServicoData servicoData;

	/**
	 * Simulates payment of one student's listed charges and returns their item lines. The
	 * auxiliary table is left empty for this session afterward.
	 */
	@Override
	public List<DataMap> simulaCobrancas(String codAluno, List<Long> listaCodCobrancas, String boleto) {


		BigDecimal vLancCredRetorno = null;

		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");

		// Builds the IN list used by both queries, e.g. [10, 11] gives "(10, 11) ".
		String inCobrancas = "(";
		boolean primeiraCobranca = true;

		for (Long codCobranca: listaCodCobrancas) {
			if (primeiraCobranca) {
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			} else {
				inCobrancas += ", " + codCobranca;
			}
		}

		inCobrancas += ") ";

		// Busca o responsável pelas cobranças informadas do aluno
		String sql = "SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in " +  inCobrancas;
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		// One RESP value is used for all listed charges and passed to the procedure.
		String resp = (String) repositorio.buscaPrimeiroCampoSql(sql, params);

		// Busca o ID da sessão atual no banco de dado
		String sessaoId = dataBaseUtil.getCurrentSPID();

		// Limpa tabela auxiliar antes de executar a SP
		params.clear();
		params.put("sessaoId", sessaoId);
		sql = " Delete from LY_AUX_ITEM_CRED_OUT "
				+ " Where sessao_id = :sessaoId";
		// Rows left by an earlier call on the same database session would otherwise mix into this
		// result.
		repositorio.executaSQL(sql, params);

		// Executa SP
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		td.setSessaoID(sessaoId);
		td.setResp(resp);
		td.setAluno(codAluno);

		if (boleto != null) {
			// A non-numeric boleto throws NumberFormatException before the procedure runs.
			td.setBoleto(new BigDecimal(boleto));
		} else {
			td.setBoleto(null);
		}

		td.setDataIniVenc(null);
		td.setDataFimVenc(null);
		td.setDataPagamento(servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);
		td.setValor(null);
		td.setTipoPagamento(null);
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);
		td.setAutenticacao(null);
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);
		td.setDataDeposito(servicoData.getDataCorrenteSemHoraDate());
		td.setAno(null);
		td.setMes(null);
		td.setBancoCheque(null);
		td.setAgenciaCheque(null);
		td.setContaCheque(null);
		td.setSerieCheque(null);
		td.setNumCheque(null);
		td.setBancoDeposito(null);
		td.setAgenciaDeposito(null);
		td.setContaBancoDeposito(null);

		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);

		// Apaga registros de itens de cobrança não informados
		sql = " Delete from LY_AUX_ITEM_CRED_OUT "
				+ " Where "
				+ " sessao_id = :sessaoId "
				+ "    and cobranca not in " + inCobrancas;

		// params still holds only sessaoId from before the procedure call.
		repositorio.executaSQL(sql, params);

		// Joga em um map o retorno da procedure
		sql = " SELECT SESSAO_ID, COBRANCA, ITEM, -1 * VALOR AS VALOR, DESCRICAO FROM LY_AUX_ITEM_CRED_OUT " +
				"WHERE  TIPO_ENCARGO IS NULL " +
				"  AND TIPODESCONTO IS NULL " +
				"AND SESSAO_ID = :sessaoId "
				+ "  ";

		params.clear();
		params.put("sessaoId", sessaoId);

		List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, params);

		// Apaga registros de itens de cobrança
		sql = " Delete from LY_AUX_ITEM_CRED_OUT where  sessao_id = :sessaoId";

		// Runs after the read, because the returned list already holds the rows.
		repositorio.executaSQL(sql, params);

		return cobrancas;
	}
}
