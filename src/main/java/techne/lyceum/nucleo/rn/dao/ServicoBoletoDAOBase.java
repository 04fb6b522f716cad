/*
 * Supplies the LY_BOLETO specifics that ServicoDAO's validation and EP hooks call: a column table,
 * error messages, and checks for required fields, sizes, primary key, parent records and child
 * records. COLUNAS is the shared source: getDefinicaoColunas exposes it, getErrorMessage builds
 * default texts from its names, and ep hands it to ChamadaEP, so parameter positions follow its
 * order. Every check fails by throwing LyceumException with a text from getErrorMessage, which
 * prefers MensagemLyceum and falls back to Portuguese defaults. The Pr hooks let the EP write
 * values back into the entity; the Po hooks only pass values in.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_BOLETO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoBoletoDAOBase extends ServicoDAO<Ly_boleto> {

	/**
	 * Every message key starts with this, and getErrorMessage strips it to recognize its own
	 * defaults, e.g. the remainder campo.resp.nao.informado.
	 */
	private static final String PREFIXO = "lyceum.ly_boleto.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"BOLETO", "T_NUMERO", 10}, {"BANCO", "T_NUMERO_PEQUENO", 3}, {"AGENCIA", "T_ALFASMALL", 15}, {"CONTA_BANCO", "T_ALFASMALL", 15},
		{"RESP", "T_CODIGO", 20}, {"DATA_PROC", "T_DATA", 23}, {"NOSSO_NUMERO", "T_NUMERO_GRANDE", 15}, {"INSTRUCOES", "T_ALFA500", 500},
		{"LOTE", "T_NUMERO", 10}, {"ARQUIVO_RETORNO", "T_ALFALARGE", 100}, {"DEBITO_AUTOMATICO", "T_SIMNAO", 1}, {"DEBITO_AUTO_CANCELADO", "T_SIMNAO", 1},
		{"REMOVIDO", "T_SIMNAO", 1}, {"ACEITO", "T_SIMNAO", 1}, {"IMPRESSO", "T_SIMNAO", 1}, {"ENVIADO", "T_SIMNAO", 1},
		{"CARTEIRA", "T_ALFASMALL", 15}, {"OBS", "T_ALFALARGE", 100}, {"ENV_CANCEL", "T_SIMNAO", 1}, {"CANCEL_BANCO", "T_SIMNAO", 1},
		{"CONVENIO", "T_CODIGO", 20}, {"IMPRESSO_WEB", "T_SIMNAO", 1}, {"DEBAUT_BANCO", "T_NUMERO_PEQUENO", 3}, {"DEBAUT_AGENCIA", "T_ALFASMALL", 15},
		{"DEBAUT_CONTA_BANCO", "T_ALFASMALL", 15}, {"DV_AGENCIA", "T_ALFASMALL", 15}, {"DV_CONTA", "T_ALFASMALL", 15}, {"DV_AGENCIA_CONTA", "T_ALFASMALL", 15},
		{"OPERACAO", "T_NUMERO_PEQUENO", 3}, {"IDENT_CLIENTE", "T_NUMERO", 10}, {"DATA_REGISTRO", "T_DATA", 23}, {"DATA_CANCELAMENTO", "T_DATA", 23},
		{"NUMERO_RPS", "numeric", 12}, {"DATA_ENVIO_RPS", "T_DATA", 23}, {"VALOR_SERVICO_RPS", "T_DECIMAL_MEDIO", 10}, {"VALOR_DEDUCAO_RPS", "T_DECIMAL_MEDIO", 10},
		{"NUMERO_NFE", "numeric", 12}, {"DATA_EMISSAO_NFE", "T_DATA", 23}, {"VALOR_ISS", "T_DECIMAL_MEDIO", 10}, {"DATA_EMISSAO_RPS", "T_DATA", 23},
		{"DATA_REMOCAO", "T_DATA", 23}, {"EMPRESA", "T_CODIGO", 20}, {"ON_LINE", "T_SIMNAO", 1}, {"VALOR_TARIFA_BCO", "T_DECIMAL_MEDIO", 10},
		{"LINK_RPS", "T_ALFAEXTRALARGE", 2000}, {"BOLETO_CUMULATIVO", "T_SIMNAO", 1}, {"NOTA_FISCAL_SERIE", "varchar", 5}, {"DEBAUT_COD_MOVIMENTO", "varchar", 2},
		{"VALOR_DESCONTO_RPS", "T_DECIMAL_MEDIO", 10}, {"COD_VERIFICACAO", "T_ALFASMALL", 15}, {"TOKEN", "varchar", 50}, {"MANTENEDORA", "T_CODIGO", 20},
		{"VALOR_PIS", "T_DECIMAL_MEDIO", 10}, {"VALOR_COFINS", "T_DECIMAL_MEDIO", 10}, {"VALOR_CSLL", "T_DECIMAL_MEDIO", 10}, {"VALOR_IR", "T_DECIMAL_MEDIO", 10},
		{"VALOR_INSS", "T_DECIMAL_MEDIO", 10}, {"DT_SOLICITA_CANCEL_RPS", "T_DATA", 23}, {"DT_ENVIO_CANCEL_RPS", "T_DATA", 23}, {"MOTIVO_CANCEL_RPS", "T_ALFALARGE", 100},
	};

	public String getTabela() {
		return "LY_BOLETO";
	}

	/**
	 * Builds a new list on each call, one DataMap per COLUNAS row in table order. Within this
	 * class the sizes are read only here; validarTamanhoCampos writes its limits out as literals,
	 * so a size change has to be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			definicao.put("tamanhoColuna", coluna[2]);
			listaColunas.add(definicao);
		}
		return listaColunas;
	}

	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	public String getErrorMessage(String chave) {
		// A result different from the key counts as a registered text and wins, and it is fetched
		// a second time for the return; a result equal to the key means no text, so the defaults
		// below are tried.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Defaults exist only for this table's prefix: the two record messages and, for each
		// COLUNAS name in lowercase, the missing-field and size messages.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("boleto.nao.cadastrado")) {
				return "Boleto não cadastrado.";
			}
			if (resto.equals("boleto.ja.cadastrado")) {
				return "Boleto já cadastrado.";
			}
			// E.g. the remainder campo.resp.nao.informado returns Campo resp não informado., and
			// tamanho.campo.obs.nao.permitido returns Tamanho do campo obs não permitido.
			for (Object[] coluna : COLUNAS) {
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		// Parent and child keys have no default here and come back unchanged, which is how
		// estrangeira and referencia know to build their own text.
		return chave;
	}

	/**
	 * validaIdentity only gates the boleto number. Insertion passes false, so a new boleto may
	 * come without it, while removal and update require it. The first field that fails
	 * Validacoes.ehNullOuVazio throws, and later fields go unchecked.
	 */
	protected void validarNull(Ly_boleto entidade, boolean validaIdentity) {
		if (validaIdentity) {
			obrigatorio(entidade.getBoleto(), "boleto");
		}
		obrigatorio(entidade.getBanco(), "banco");
		obrigatorio(entidade.getAgencia(), "agencia");
		obrigatorio(entidade.getConta_banco(), "conta_banco");
		obrigatorio(entidade.getResp(), "resp");
		obrigatorio(entidade.getData_proc(), "data_proc");
		obrigatorio(entidade.getNosso_numero(), "nosso_numero");
		obrigatorio(entidade.getDebito_automatico(), "debito_automatico");
		obrigatorio(entidade.getDebito_auto_cancelado(), "debito_auto_cancelado");
		obrigatorio(entidade.getRemovido(), "removido");
		obrigatorio(entidade.getAceito(), "aceito");
		obrigatorio(entidade.getImpresso(), "impresso");
		obrigatorio(entidade.getEnviado(), "enviado");
		obrigatorio(entidade.getEnv_cancel(), "env_cancel");
		obrigatorio(entidade.getCancel_banco(), "cancel_banco");
		obrigatorio(entidade.getImpresso_web(), "impresso_web");
	}

	/**
	 * Text fields compare their length, and number-like fields compare the length of their
	 * toString, so a boleto of 12345678901 has 11 characters and exceeds 10. Checks run in column
	 * order and stop at the first excess; date columns have no size check.
	 */
	protected void validarTamanhoCampos(Ly_boleto entidade) {
		excede(entidade.getBoleto() != null && entidade.getBoleto().toString().length() > 10, "boleto");
		excede(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3, "banco");
		excede(entidade.getAgencia() != null && entidade.getAgencia().length() > 15, "agencia");
		excede(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15, "conta_banco");
		excede(entidade.getResp() != null && entidade.getResp().length() > 20, "resp");
		excede(entidade.getNosso_numero() != null && entidade.getNosso_numero().toString().length() > 15, "nosso_numero");
		excede(entidade.getInstrucoes() != null && entidade.getInstrucoes().length() > 500, "instrucoes");
		excede(entidade.getLote() != null && entidade.getLote().toString().length() > 10, "lote");
		excede(entidade.getArquivo_retorno() != null && entidade.getArquivo_retorno().length() > 100, "arquivo_retorno");
		excede(entidade.getDebito_automatico() != null && entidade.getDebito_automatico().length() > 1, "debito_automatico");
		excede(entidade.getDebito_auto_cancelado() != null && entidade.getDebito_auto_cancelado().length() > 1, "debito_auto_cancelado");
		excede(entidade.getRemovido() != null && entidade.getRemovido().length() > 1, "removido");
		excede(entidade.getAceito() != null && entidade.getAceito().length() > 1, "aceito");
		excede(entidade.getImpresso() != null && entidade.getImpresso().length() > 1, "impresso");
		excede(entidade.getEnviado() != null && entidade.getEnviado().length() > 1, "enviado");
		excede(entidade.getCarteira() != null && entidade.getCarteira().length() > 15, "carteira");
		excede(entidade.getObs() != null && entidade.getObs().length() > 100, "obs");
		excede(entidade.getEnv_cancel() != null && entidade.getEnv_cancel().length() > 1, "env_cancel");
		excede(entidade.getCancel_banco() != null && entidade.getCancel_banco().length() > 1, "cancel_banco");
		excede(entidade.getConvenio() != null && entidade.getConvenio().length() > 20, "convenio");
		excede(entidade.getImpresso_web() != null && entidade.getImpresso_web().length() > 1, "impresso_web");
		excede(entidade.getDebaut_banco() != null && entidade.getDebaut_banco().toString().length() > 3, "debaut_banco");
		excede(entidade.getDebaut_agencia() != null && entidade.getDebaut_agencia().length() > 15, "debaut_agencia");
		excede(entidade.getDebaut_conta_banco() != null && entidade.getDebaut_conta_banco().length() > 15, "debaut_conta_banco");
		excede(entidade.getDv_agencia() != null && entidade.getDv_agencia().length() > 15, "dv_agencia");
		excede(entidade.getDv_conta() != null && entidade.getDv_conta().length() > 15, "dv_conta");
		excede(entidade.getDv_agencia_conta() != null && entidade.getDv_agencia_conta().length() > 15, "dv_agencia_conta");
		excede(entidade.getOperacao() != null && entidade.getOperacao().toString().length() > 3, "operacao");
		excede(entidade.getIdent_cliente() != null && entidade.getIdent_cliente().toString().length() > 10, "ident_cliente");
		excede(entidade.getNumero_rps() != null && entidade.getNumero_rps().toString().length() > 12, "numero_rps");
		// Money fields are rounded to 2 decimals HALF_UP before digits are counted. 12345678.90
		// has precision 10 and passes, while 99999999.995 rounds to 100000000.00, precision 11,
		// and fails.
		excede(entidade.getValor_servico_rps() != null && entidade.getValor_servico_rps().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_servico_rps");
		excede(entidade.getValor_deducao_rps() != null && entidade.getValor_deducao_rps().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_deducao_rps");
		excede(entidade.getNumero_nfe() != null && entidade.getNumero_nfe().toString().length() > 12, "numero_nfe");
		excede(entidade.getValor_iss() != null && entidade.getValor_iss().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_iss");
		excede(entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20, "empresa");
		excede(entidade.getOn_line() != null && entidade.getOn_line().length() > 1, "on_line");
		excede(entidade.getValor_tarifa_bco() != null && entidade.getValor_tarifa_bco().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_tarifa_bco");
		excede(entidade.getLink_rps() != null && entidade.getLink_rps().length() > 2000, "link_rps");
		excede(entidade.getBoleto_cumulativo() != null && entidade.getBoleto_cumulativo().length() > 1, "boleto_cumulativo");
		excede(entidade.getNota_fiscal_serie() != null && entidade.getNota_fiscal_serie().length() > 5, "nota_fiscal_serie");
		excede(entidade.getDebaut_cod_movimento() != null && entidade.getDebaut_cod_movimento().length() > 2, "debaut_cod_movimento");
		excede(entidade.getValor_desconto_rps() != null && entidade.getValor_desconto_rps().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_desconto_rps");
		excede(entidade.getCod_verificacao() != null && entidade.getCod_verificacao().length() > 15, "cod_verificacao");
		excede(entidade.getToken() != null && entidade.getToken().length() > 50, "token");
		excede(entidade.getMantenedora() != null && entidade.getMantenedora().length() > 20, "mantenedora");
		excede(entidade.getValor_pis() != null && entidade.getValor_pis().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_pis");
		excede(entidade.getValor_cofins() != null && entidade.getValor_cofins().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_cofins");
		excede(entidade.getValor_csll() != null && entidade.getValor_csll().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_csll");
		excede(entidade.getValor_ir() != null && entidade.getValor_ir().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_ir");
		excede(entidade.getValor_inss() != null && entidade.getValor_inss().setScale(2, RoundingMode.HALF_UP).precision() > 10, "valor_inss");
		excede(entidade.getMotivo_cancel_rps() != null && entidade.getMotivo_cancel_rps().length() > 100, "motivo_cancel_rps");
	}

	/**
	 * The key campo.<name>.nao.informado matches a getErrorMessage default because every caller
	 * passes the lowercase column name.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller evaluates the condition, so each null guard above keeps a getter's value from
	 * being dereferenced when it is null.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity, removal only the old one, and update both, new first.
	 * Any other OperacaoDAO value is not checked here.
	 */
	@Override
	protected void validarCampos(Ly_boleto entidadeVelha, Ly_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs a non-null PK that exists, and update checks existence only when the new PK is
	 * set. Insertion has no branch, so no duplicate check happens here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_boleto entidadeVelha, Ly_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_boleto.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "boleto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "boleto.nao.cadastrado"));
			}
		}
	}

	/**
	 * Parent checks run on insertion and update only. On insertion the old values passed are null,
	 * but estrangeira never compares them because inalterado starts false.
	 */
	@Override
	protected void validarForeignKey(Ly_boleto entidadeVelha, Ly_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// agencia, banco and conta_banco must all be non-null for LY_CONTA_BANCO to be queried. On
		// update, an unchanged trio skips the query altogether.
		estrangeira(operacao, "ContaBanco", " SELECT DISTINCT 1 FROM LY_CONTA_BANCO WHERE  LY_CONTA_BANCO.AGENCIA = :agencia   AND  LY_CONTA_BANCO.BANCO = :banco   AND  LY_CONTA_BANCO.CONTA_BANCO = :conta_banco ", "agencia", entidadeNova.getAgencia(), alteracao ? entidadeVelha.getAgencia() : null, "banco", entidadeNova.getBanco(), alteracao ? entidadeVelha.getBanco() : null, "conta_banco", entidadeNova.getConta_banco(), alteracao ? entidadeVelha.getConta_banco() : null);
		estrangeira(operacao, "RespFinan", " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :resp ", "resp", entidadeNova.getResp(), alteracao ? entidadeVelha.getResp() : null);
	}

	/**
	 * Child rows block removal only; LY_ITEM_LANC is checked before LY_LANC_CREDITO, so its
	 * message wins when both have matches.
	 */
	@Override
	protected void validarReferencias(Ly_boleto entidadeVelha, Ly_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("ItemLanc", " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.BOLETO = :boleto ", "boleto", entidadeVelha.getBoleto());
		referencia("LancCredito", " SELECT DISTINCT 1 FROM LY_LANC_CREDITO WHERE  LY_LANC_CREDITO.BOLETO = :boleto ", "boleto", entidadeVelha.getBoleto());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		Map<String, Object> params = new HashMap<String, Object>();
		// inalterado can only start true on update; && stops calling equals once it is false, so
		// on insertion the null old values are never compared.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// One null new value ends the whole check, even if other key columns changed: banco
			// null with a new agencia queries nothing.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// The new value is non-null here, so equals cannot throw on it, and a null old value
			// simply counts as a change.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// E.g. an update changing only conta_banco makes inalterado false, so LY_CONTA_BANCO is
		// queried with all three new values.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// op is the operation's toString lowercased, and only insercao selects Inserção in the
			// fallback text; anything else prints Alteração.
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.boleto";
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Boleto.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Unlike estrangeira, null values are not skipped, so the query always runs with whatever
		// the old entity holds.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Key e.g. prefix + remocao.nao.permitida.existe.boleto.associado.a.itemlanc; with no
		// registered text, the message names the child as passed, ItemLanc.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.boleto.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Boleto associado a " + filha + ".");
		}
	}

	/**
	 * saida true lets the EP's output values overwrite the entity's columns. The result is the
	 * EP's first-parameter text, or null when there is no EP.
	 */
	@Override
	protected String executePrI(Ly_boleto entidade) {
		return ep("a_APrI_LY_BOLETO", null, entidade, true);
	}

	/**
	 * saida false: the EP only receives the values, and nothing is copied back.
	 */
	@Override
	protected String executePoI(Ly_boleto entidade) {
		return ep("a_APoI_LY_BOLETO", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_boleto entidadeNova, Ly_boleto entidadeVelha) {
		// The hook gets nova before velha, but ep takes velha first, so the call binds the message
		// parameter, 60 old values, then 60 new ones: 121 in all.
		return ep("a_APrU_LY_BOLETO", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_boleto entidadeNova, Ly_boleto entidadeVelha) {
		return ep("a_APoU_LY_BOLETO", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_boleto entidade) {
		// executePrD gets a single entity, passed as nova with no velha, so 60 values follow the
		// message parameter; saida still copies outputs back into it.
		return ep("a_APrD_LY_BOLETO", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_boleto entidade) {
		return ep("a_APoD_LY_BOLETO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_boleto velha, Ly_boleto nova, boolean saida) {
		// When existeEP is false, nothing is called and null is returned. The COLUNAS order fixes
		// the parameter positions the EP receives.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
