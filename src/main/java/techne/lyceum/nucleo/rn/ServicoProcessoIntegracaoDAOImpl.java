/*
 * Keeps records of integration runs in LY_PROCESSO_INTEGRACAO, from creation to finish and
 * download of their output. cadastrarProcessoIntegracao inserts a row with the current start time,
 * and one of two update paths later fills in end date, result, error text, output bytes, keys and
 * info fields. alterarProcessoIntegracao goes through the inherited alterar with before and after
 * entities. alterarProcessoIntegracaoSql writes every column with one UPDATE in its own
 * transaction. A row whose SUCESSO is null counts as in progress: existeProcessoEmAndamento looks
 * for such rows, and both download methods refuse them.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoProcessoIntegracaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoProcessoIntegracaoDAO")
public class ServicoProcessoIntegracaoDAOImpl extends ServicoProcessoIntegracaoDAOBase implements ServicoProcessoIntegracaoDAO {

	/**
	 * Supplies the current date and time that becomes DATA_INICIO when a process is created.
	 */
	@Autowired
	private ServicoData servicoData;

	@Override
	public List<Ly_processo_integracao> listar() {
		// Returns every row, with no filter and no ordering.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO ";

		return getRepositorio().buscarSQLDTO(consulta, Ly_processo_integracao.class);
	}

	@Override
	public List<Ly_processo_integracao> listarProcessosPorSucesso(String sucesso) {
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Null needs IS NULL because in SQL "SUCESSO = NULL" never matches. This branch leaves
		// params empty.
		if (sucesso == null) {
			consulta += "WHERE SUCESSO is null ";
		} else {
			consulta += "WHERE SUCESSO = :sucesso";
			params.put("sucesso", sucesso);
		}

		return getRepositorio().buscarSQLDTO(consulta, params, Ly_processo_integracao.class);
	}

	@Override
	public List<Ly_processo_integracao> listarProcessosOrdenadosPorDataMaisRecente(String tipo) {
		// Newest first by DATA_INICIO, so the first element is the most recently started process
		// of that tipo.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ORDER BY DATA_INICIO DESC ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", tipo);

		return getRepositorio().buscarSQLDTO(consulta, params, Ly_processo_integracao.class);
	}

	@Override
	public Ly_processo_integracao obter(Long idProcesso) {
		return getRepositorio().buscarPorId(idProcesso, Ly_processo_integracao.class);
	}

	@Override
	public boolean existeProcessoEmAndamento() {
		// Looks at rows of every tipo. A single row with SUCESSO null makes this true.
		List<Ly_processo_integracao> lista = listarProcessosPorSucesso(null);
		return lista != null && !lista.isEmpty();
	}

	@Override
	@Transactional
	public Long cadastrarProcessoIntegracao(String tipo, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09, String info10) {
		// Only the start date, tipo and info fields are set here. Result, end date, error, output
		// and keys are filled by the alterar methods later.
		Ly_processo_integracao processo = new Ly_processo_integracao();

		processo.setData_inicio(servicoData.getDataHoraCorrenteDate());
		processo.setTipo(tipo);
		processo.setInfo_01(info01);
		processo.setInfo_02(info02);
		processo.setInfo_03(info03);
		processo.setInfo_04(info04);
		processo.setInfo_05(info05);
		processo.setInfo_06(info06);
		processo.setInfo_07(info07);
		processo.setInfo_08(info08);
		processo.setInfo_09(info09);
		processo.setInfo_10(info10);

		// Any failure from incluir reaches the caller as a LyceumException that carries only the
		// original message.
		try {
			this.incluir(processo);
		} catch (Exception e) {
			throw new LyceumException(e.getMessage());
		}
		// Returns the id held by the entity after incluir, so the caller can pass it to the
		// alterar methods.
		return processo.getId_processo();
	}

	@Override
	@Transactional
	public void alterarProcessoIntegracao(Long idProcesso, Date dataTermino, Boolean sucesso, String erro, Object arquivoSaida, String chave01, String chave02, String chave03,
			String chave04, String chave05, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09,
			String info10) {
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");

		// The old entity is kept unchanged and a copy is edited, so alterar receives both the
		// before and after states.
		Ly_processo_integracao processoAntigo = obter(idProcesso);

		Ly_processo_integracao processoNovo = new Ly_processo_integracao();
		processoNovo.copyFrom(processoAntigo);

		// In each block below a null argument means "keep the stored value". This method cannot
		// clear a field back to null.
		if(dataTermino != null) {
			processoNovo.setData_termino(dataTermino);
		}
		if(sucesso != null) {
			// The Boolean is stored as "S" or "N"; the download methods test those two strings.
			processoNovo.setSucesso(sucesso ? "S" : "N");
		}
		if(erro != null) {
			// Messages longer than 6999 characters are cut to their first 6998. For example, 7000
			// characters become 6998, while exactly 6999 are kept whole.
			processoNovo.setMsg_erro(erro.length() > 6999 ? erro.substring(0, 6998) : erro);
		}
		if(arquivoSaida != null) {
			// arquivoSaida must be a byte[]; any other non-null type throws ClassCastException
			// here.
			processoNovo.setArquivo_saida((byte[]) arquivoSaida);
		}
		if(chave01 != null) {
			processoNovo.setChave_01(chave01);
		}
		if(chave02 != null) {
			processoNovo.setChave_02(chave02);
		}
		if(chave03 != null) {
			processoNovo.setChave_03(chave03);
		}
		if(chave04 != null) {
			processoNovo.setChave_04(chave04);
		}
		if(chave05 != null) {
			processoNovo.setChave_05(chave05);
		}
		if(info01 != null) {
			processoNovo.setInfo_01(info01);
		}
		if(info02 != null) {
			processoNovo.setInfo_02(info02);
		}
		if(info03 != null) {
			processoNovo.setInfo_03(info03);
		}
		if(info04 != null) {
			processoNovo.setInfo_04(info04);
		}
		if(info05 != null) {
			processoNovo.setInfo_05(info05);
		}
		if(info06 != null) {
			processoNovo.setInfo_06(info06);
		}
		if(info07 != null) {
			processoNovo.setInfo_07(info07);
		}
		if(info08 != null) {
			processoNovo.setInfo_08(info08);
		}
		if(info09 != null) {
			processoNovo.setInfo_09(info09);
		}
		if(info10 != null) {
			processoNovo.setInfo_10(info10);
		}
		// The update runs through the base class with both states. validarOperacao in this class
		// adds no checks.
		alterar(processoAntigo, processoNovo);

	}

	/**
	 * REQUIRES_NEW runs this update in its own transaction, which commits independently of the
	 * caller's. The written result therefore survives if the caller's transaction later rolls
	 * back.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void alterarProcessoIntegracaoSql(Long idProcesso, Date dataTermino, Boolean sucesso, String erro, Object arquivoSaida, String chave01, String chave02, String chave03,
			String chave04, String chave05, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09,
			String info10) {
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");

		String sucessoString = (sucesso != null) ? (sucesso ? "S" : "N") : null;

		// Read before the update so that every column the caller leaves null can be rewritten with
		// its stored value.
		Ly_processo_integracao lyProcessoOriginal = getRepositorio().buscarPorId(idProcesso, Ly_processo_integracao.class);

		// An unknown id ends the call quietly: nothing is updated and no error is raised.
		if(lyProcessoOriginal == null) {
			return;
		}

		// The UPDATE sets every column on each call, so each null argument must first be replaced
		// by the stored value. Otherwise it would overwrite that column with NULL. The bracketed
		// identifiers are SQL Server syntax.
		String sql = "UPDATE [LY_PROCESSO_INTEGRACAO] "
				+ "                     SET    [DATA_TERMINO] = :dataTermino "
				+ "                             ,[SUCESSO] = :sucesso "
				+ "                             ,[MSG_ERRO] = :erro "
				+ "                             ,[ARQUIVO_SAIDA] = :arquivoSaida "
				+ "                             ,[CHAVE_01] = :chave01 "
				+ "                             ,[CHAVE_02] = :chave02 "
				+ "                             ,[CHAVE_03] = :chave03 "
				+ "                             ,[CHAVE_04] = :chave04 "
				+ "                             ,[CHAVE_05] = :chave05 "
				+ "                             ,[INFO_01] = :info01 "
				+ "                             ,[INFO_02] = :info02 "
				+ "                             ,[INFO_03] = :info03 "
				+ "                             ,[INFO_04] = :info04 "
				+ "                             ,[INFO_05] = :info05 "
				+ "                             ,[INFO_06] = :info06 "
				+ "                             ,[INFO_07] = :info07 "
				+ "                             ,[INFO_08] = :info08 "
				+ "                             ,[INFO_09] = :info09 "
				+ "                             ,[INFO_10] = :info10 "
				+ "              WHERE [ID_PROCESSO] = :idProcesso "
				+ "             ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idProcesso", idProcesso);

		if (dataTermino == null)
			dataTermino = lyProcessoOriginal.getData_termino();
		// Keeps the stored "S", "N" or null result when no Boolean is given.
		if (sucesso == null)
			sucessoString = lyProcessoOriginal.getSucesso();
		if (erro == null)
			erro = lyProcessoOriginal.getMsg_erro();
		if (arquivoSaida == null)
			arquivoSaida = lyProcessoOriginal.getArquivo_saida();
		if (chave01 == null)
			chave01 = lyProcessoOriginal.getChave_01();
		if (chave02 == null)
			chave02 = lyProcessoOriginal.getChave_02();
		if (chave03 == null)
			chave03 = lyProcessoOriginal.getChave_03();
		if (chave04 == null)
			chave04 = lyProcessoOriginal.getChave_04();
		if (chave05 == null)
			chave05 = lyProcessoOriginal.getChave_05();
		if (info01 == null)
			info01 = lyProcessoOriginal.getInfo_01();
		if (info02 == null)
			info02 = lyProcessoOriginal.getInfo_02();
		if (info03 == null)
			info03 = lyProcessoOriginal.getInfo_03();
		if (info04 == null)
			info04 = lyProcessoOriginal.getInfo_04();
		if (info05 == null)
			info05 = lyProcessoOriginal.getInfo_05();
		if (info06 == null)
			info06 = lyProcessoOriginal.getInfo_06();
		if (info07 == null)
			info07 = lyProcessoOriginal.getInfo_07();
		if (info08 == null)
			info08 = lyProcessoOriginal.getInfo_08();
		if (info09 == null)
			info09 = lyProcessoOriginal.getInfo_09();
		if (info10 == null)
			info10 = lyProcessoOriginal.getInfo_10();

		// trunca a mensagem de erro
		String erroTrim = Formatador.vaziaSeNull(erro).length() > 6999 ? erro.substring(0, 6998) : erro;

		// preenchimento dos parâmetros
		params.put("dataTermino", dataTermino);
		// erroTrim follows the same rule as alterarProcessoIntegracao: over 6999 characters it is
		// cut to 6998, otherwise it is passed through unchanged.
		params.put("sucesso", sucessoString);
		params.put("erro", erroTrim);
		params.put("arquivoSaida", arquivoSaida);
		params.put("chave01", chave01);
		params.put("chave02", chave02);
		params.put("chave03", chave03);
		params.put("chave04", chave04);
		params.put("chave05", chave05);
		params.put("info01", info01);
		params.put("info02", info02);
		params.put("info03", info03);
		params.put("info04", info04);
		params.put("info05", info05);
		params.put("info06", info06);
		params.put("info07", info07);
		params.put("info08", info08);
		params.put("info09", info09);
		params.put("info10", info10);

		try {
			// A failed UPDATE is printed to standard output and reaches the caller as a LyceumException.
			getRepositorio().executaSQL(sql, params);
		} catch (Exception e) {
			System.out.print(e.getMessage());
			throw new LyceumException(e.getMessage());
		}
	}

	/**
	 * Left empty, so inserts and updates of this entity run without extra checks from this class.
	 */
	@Override
	protected void validarOperacao(Ly_processo_integracao entidadeVelha, Ly_processo_integracao entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public DataMap obterArquivoSaidaProcessoErroLog(Long idProcesso, String nomeDoArquivoLog) {
		// Returns the stored output bytes whether the result is "S" or "N", with no fallback to
		// the error message. For nomeDoArquivoLog "log" and id 42 the file name is "log_42.txt".
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");

		// validarCampoObrigatorio on the result rejects an id with no row before SUCESSO is read.
		Ly_processo_integracao processo = this.obter(idProcesso);
		Validacoes.validarCampoObrigatorio(processo, "Processo");

		if (processo.getSucesso() == null) {
			throw new LyceumException("Processo em andamento. Aguarde!");
		}

		DataMap arquivoMap = new DataMap();
		arquivoMap.put("data", processo.getArquivo_saida());
		arquivoMap.put("fileName", nomeDoArquivoLog + "_" + idProcesso + "." + "txt");
		arquivoMap.put("contentType", "txt");

		return arquivoMap;
	}

	@Override
	public DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeDoArquivoLog) {
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");

		Ly_processo_integracao processo = this.obter(idProcesso);
		Validacoes.validarCampoObrigatorio(processo, "Processo");

		if (processo.getSucesso() == null) {
			throw new LyceumException("Processo em andamento. Aguarde!");
		}

		DataMap arquivoMap = new DataMap();
		// On success "data" holds the output bytes, which may be null.
		if (processo.getSucesso().equals("S")) {
			arquivoMap.put("data", processo.getArquivo_saida());
			arquivoMap.put("fileName", nomeDoArquivoLog + "_" + idProcesso + "." + "txt");
			arquivoMap.put("contentType", "txt");
		}
		// On failure the output bytes are preferred, then the error message's bytes in the
		// platform default charset. If both are missing, "data" holds a String rather than bytes,
		// so readers of this map must accept either type.
		if (processo.getSucesso().equals("N")) {
			arquivoMap.put("data", processo.getArquivo_saida() == null ? (processo.getMsg_erro() == null ? "Erro desconhecido na geração do arquivo." : processo.getMsg_erro().getBytes())
					: processo.getArquivo_saida());
			arquivoMap.put("fileName", nomeDoArquivoLog + "_" + idProcesso + "." + "txt");
			arquivoMap.put("contentType", "txt");
		}

		// Any SUCESSO value other than "S" or "N" yields an empty map.
		return arquivoMap;
	}
}
