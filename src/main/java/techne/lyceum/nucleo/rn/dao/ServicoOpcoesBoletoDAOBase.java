/*
 * Validates and describes LY_OPCOES_BOLETO rows for the generic ServicoDAO pipeline, with COLUNAS
 * supplying the column definitions, default error texts and entry-point data. Insertions and
 * updates run required and size checks, a key check against the repository and a lookup of the
 * bank account in LY_CONTA_BANCO. Removals check the old row's key and are refused while
 * LY_BANCO_PREMATR still holds its chave. Each failure throws LyceumException with text from
 * getErrorMessage, which prefers MensagemLyceum and otherwise builds Portuguese defaults. The
 * execute hooks forward to ChamadaEP only for entry points existeEP reports.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_OPCOES_BOLETO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoOpcoesBoletoDAOBase extends ServicoDAO<Ly_opcoes_boleto> {

	/**
	 * Every error key here starts with this prefix, and getErrorMessage builds default texts only
	 * for keys carrying it.
	 */
	private static final String PREFIXO = "lyceum.ly_opcoes_boleto.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CHAVE", "numeric", 5}, {"BANCO", "T_NUMERO_PEQUENO", 3}, {"AGENCIA", "T_ALFASMALL", 15}, {"CONTA_BANCO", "T_ALFASMALL", 15},
		{"IMPRIME_FX_PGTO", "T_SIMNAO", 1}, {"VCTO_NO_MES_ATUAL", "T_SIMNAO", 1}, {"POS_COD_BARRAS", "T_NUMERO_GRANDE", 15}, {"MODELO", "T_NUMERO_PEQUENO", 3},
		{"IMPRIME_OBS_BOLSA", "T_SIMNAO", 1}, {"INSTRUCOES", "T_ALFAEXTRALARGE", 2000}, {"DIA_VENCIMENTO", "T_SEMESTRE2", 2}, {"CARTEIRA", "varchar", 10},
		{"ESPECIE_DOC", "varchar", 10}, {"ACEITE", "varchar", 10}, {"FRENTEVERSO", "T_SIMNAO", 1}, {"AUTOMATICO", "T_SIMNAO", 1},
		{"PRAZO_PROTESTO", "T_SEMESTRE2", 2}, {"SEGUNDA_INSTRUCAO", "T_SEMESTRE2", 2}, {"PRIMEIRA_INSTRUCAO", "T_SEMESTRE2", 2}, {"BANCOPREMATRICULA", "T_SIMNAO", 1},
		{"ACERTA_MULTA", "T_SIMNAO", 1}, {"ARQUIVO_COBRANCA", "T_ALFAMEDIUM", 50}, {"CODIGO_PROTESTO", "varchar", 2}, {"TIPO_CURSO", "T_CODIGO", 20},
		{"ADICIONA_OBS_MULTA", "T_SIMNAO", 1}, {"ADICIONA_OBS_JUROS", "T_SIMNAO", 1}, {"IMPRIME_VALOR", "T_SIMNAO", 1}, {"BANCO_SERVICO", "T_SIMNAO", 1},
		{"INSTRUCOES_SERVICO", "T_ALFAEXTRALARGE", 2000}, {"INSTRUCOES_ACORDO", "T_ALFAEXTRALARGE", 2000}, {"USO_BANCO", "varchar", 10}, {"CIP", "varchar", 10},
		{"COD_BAIXA", "varchar", 10}, {"LOCAL_PAGAM", "T_ALFALARGE", 100}, {"PRORROGA_CANCEL_BOLETO", "T_SIMNAO", 1}, {"PERC_VALOR", "T_TIPO_TAXA", 15},
		{"VALOR", "T_DECIMAL_MEDIO_PRECISO6", 14}, {"CODIGO_FLASH", "varchar", 3}, {"MENS_FIM_CORPO1", "T_ALFALARGE", 100}, {"MENS_FIM_CORPO2", "T_ALFALARGE", 100},
		{"MENS_FIM_CORPO3", "T_ALFALARGE", 100}, {"MENS_FINAL1", "T_ALFALARGE", 100}, {"MENS_FINAL2", "T_ALFALARGE", 100}, {"MENS_FINAL3", "T_ALFALARGE", 100},
		{"ACERTA_DESCONTO", "T_SIMNAO", 1}, {"IMPRIME_VALOR_DOC", "T_SIMNAO", 1}, {"MENS_CABEC", "T_ALFA500", 500}, {"TIPO_21", "T_SIMNAO", 1},
		{"IPTE_SEM_VENCIMENTO_SEM_VALOR", "T_SIMNAO", 1},
	};

	public String getTabela() {
		return "LY_OPCOES_BOLETO";
	}

	/**
	 * Builds a new list of new DataMaps on each call, in COLUNAS order, so edits to the result
	 * leave COLUNAS untouched.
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
		// The key must not be null. Any MensagemLyceum text that differs from the key itself is
		// returned first, and the built-in texts are used only when that lookup gives back the
		// key.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// For example, "lyceum.ly_opcoes_boleto.cadastro.tamanho.campo.banco.nao.permitido" leaves
		// "tamanho.campo.banco.nao.permitido". The loop matches that on BANCO and returns "Tamanho
		// do campo banco não permitido."
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("opcoesboleto.nao.cadastrado")) {
				return "OpcoesBoleto não cadastrado.";
			}
			if (resto.equals("opcoesboleto.ja.cadastrado")) {
				return "OpcoesBoleto já cadastrado.";
			}
			// Field names come from COLUNAS lowercased, so obrigatorio and excede must use the
			// lowercase column name for a default text to be found.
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
		// Unmatched keys, such as those from estrangeira and referencia, return unchanged, and
		// both helpers rely on that to choose their own fallback text.
		return chave;
	}

	/**
	 * Fields are checked in this order and the first missing one throws, so an entity with nothing
	 * set reports chave. Validacoes.ehNullOuVazio decides what is missing.
	 */
	protected void validarNull(Ly_opcoes_boleto entidade, boolean validaIdentity) {
		obrigatorio(entidade.getChave(), "chave");
		obrigatorio(entidade.getBanco(), "banco");
		obrigatorio(entidade.getAgencia(), "agencia");
		obrigatorio(entidade.getConta_banco(), "conta_banco");
		obrigatorio(entidade.getImprime_fx_pgto(), "imprime_fx_pgto");
		obrigatorio(entidade.getVcto_no_mes_atual(), "vcto_no_mes_atual");
		obrigatorio(entidade.getPos_cod_barras(), "pos_cod_barras");
		obrigatorio(entidade.getModelo(), "modelo");
		obrigatorio(entidade.getImprime_obs_bolsa(), "imprime_obs_bolsa");
		obrigatorio(entidade.getCarteira(), "carteira");
		obrigatorio(entidade.getAcerta_multa(), "acerta_multa");
	}

	/**
	 * Limits follow the sizes in COLUNAS, and the first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_boleto entidade) {
		// Numeric fields are measured by their toString length: chave 99999 passes and 100000
		// fails the 5-character limit, and a minus sign counts as a character.
		excede(entidade.getChave() != null && entidade.getChave().toString().length() > 5, "chave");
		excede(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3, "banco");
		excede(entidade.getAgencia() != null && entidade.getAgencia().length() > 15, "agencia");
		excede(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15, "conta_banco");
		excede(entidade.getImprime_fx_pgto() != null && entidade.getImprime_fx_pgto().length() > 1, "imprime_fx_pgto");
		excede(entidade.getVcto_no_mes_atual() != null && entidade.getVcto_no_mes_atual().length() > 1, "vcto_no_mes_atual");
		excede(entidade.getPos_cod_barras() != null && entidade.getPos_cod_barras().toString().length() > 15, "pos_cod_barras");
		excede(entidade.getModelo() != null && entidade.getModelo().toString().length() > 3, "modelo");
		excede(entidade.getImprime_obs_bolsa() != null && entidade.getImprime_obs_bolsa().length() > 1, "imprime_obs_bolsa");
		excede(entidade.getInstrucoes() != null && entidade.getInstrucoes().length() > 2000, "instrucoes");
		excede(entidade.getDia_vencimento() != null && entidade.getDia_vencimento().toString().length() > 2, "dia_vencimento");
		excede(entidade.getCarteira() != null && entidade.getCarteira().length() > 10, "carteira");
		excede(entidade.getEspecie_doc() != null && entidade.getEspecie_doc().length() > 10, "especie_doc");
		excede(entidade.getAceite() != null && entidade.getAceite().length() > 10, "aceite");
		excede(entidade.getFrenteverso() != null && entidade.getFrenteverso().length() > 1, "frenteverso");
		excede(entidade.getAutomatico() != null && entidade.getAutomatico().length() > 1, "automatico");
		excede(entidade.getPrazo_protesto() != null && entidade.getPrazo_protesto().toString().length() > 2, "prazo_protesto");
		excede(entidade.getSegunda_instrucao() != null && entidade.getSegunda_instrucao().toString().length() > 2, "segunda_instrucao");
		excede(entidade.getPrimeira_instrucao() != null && entidade.getPrimeira_instrucao().toString().length() > 2, "primeira_instrucao");
		excede(entidade.getBancoprematricula() != null && entidade.getBancoprematricula().length() > 1, "bancoprematricula");
		excede(entidade.getAcerta_multa() != null && entidade.getAcerta_multa().length() > 1, "acerta_multa");
		excede(entidade.getArquivo_cobranca() != null && entidade.getArquivo_cobranca().length() > 50, "arquivo_cobranca");
		excede(entidade.getCodigo_protesto() != null && entidade.getCodigo_protesto().length() > 2, "codigo_protesto");
		excede(entidade.getTipo_curso() != null && entidade.getTipo_curso().length() > 20, "tipo_curso");
		excede(entidade.getAdiciona_obs_multa() != null && entidade.getAdiciona_obs_multa().length() > 1, "adiciona_obs_multa");
		excede(entidade.getAdiciona_obs_juros() != null && entidade.getAdiciona_obs_juros().length() > 1, "adiciona_obs_juros");
		excede(entidade.getImprime_valor() != null && entidade.getImprime_valor().length() > 1, "imprime_valor");
		excede(entidade.getBanco_servico() != null && entidade.getBanco_servico().length() > 1, "banco_servico");
		excede(entidade.getInstrucoes_servico() != null && entidade.getInstrucoes_servico().length() > 2000, "instrucoes_servico");
		excede(entidade.getInstrucoes_acordo() != null && entidade.getInstrucoes_acordo().length() > 2000, "instrucoes_acordo");
		excede(entidade.getUso_banco() != null && entidade.getUso_banco().length() > 10, "uso_banco");
		excede(entidade.getCip() != null && entidade.getCip().length() > 10, "cip");
		excede(entidade.getCod_baixa() != null && entidade.getCod_baixa().length() > 10, "cod_baixa");
		excede(entidade.getLocal_pagam() != null && entidade.getLocal_pagam().length() > 100, "local_pagam");
		excede(entidade.getProrroga_cancel_boleto() != null && entidade.getProrroga_cancel_boleto().length() > 1, "prorroga_cancel_boleto");
		excede(entidade.getPerc_valor() != null && entidade.getPerc_valor().length() > 15, "perc_valor");
		// valor is rounded half-up to 6 decimals before its precision is measured, so at most 8
		// integer digits fit. 12345678.1234567 becomes 12345678.123457 with 14 digits and passes;
		// 123456789.5 becomes 123456789.500000 with 15 and fails. A value below 1, such as 0.5,
		// counts as 500000, precision 6.
		excede(entidade.getValor() != null && entidade.getValor().setScale(6, RoundingMode.HALF_UP).precision() > 14, "valor");
		excede(entidade.getCodigo_flash() != null && entidade.getCodigo_flash().length() > 3, "codigo_flash");
		excede(entidade.getMens_fim_corpo1() != null && entidade.getMens_fim_corpo1().length() > 100, "mens_fim_corpo1");
		excede(entidade.getMens_fim_corpo2() != null && entidade.getMens_fim_corpo2().length() > 100, "mens_fim_corpo2");
		excede(entidade.getMens_fim_corpo3() != null && entidade.getMens_fim_corpo3().length() > 100, "mens_fim_corpo3");
		excede(entidade.getMens_final1() != null && entidade.getMens_final1().length() > 100, "mens_final1");
		excede(entidade.getMens_final2() != null && entidade.getMens_final2().length() > 100, "mens_final2");
		excede(entidade.getMens_final3() != null && entidade.getMens_final3().length() > 100, "mens_final3");
		excede(entidade.getAcerta_desconto() != null && entidade.getAcerta_desconto().length() > 1, "acerta_desconto");
		excede(entidade.getImprime_valor_doc() != null && entidade.getImprime_valor_doc().length() > 1, "imprime_valor_doc");
		excede(entidade.getMens_cabec() != null && entidade.getMens_cabec().length() > 500, "mens_cabec");
		excede(entidade.getTipo_21() != null && entidade.getTipo_21().length() > 1, "tipo_21");
		excede(entidade.getIpte_sem_vencimento_sem_valor() != null && entidade.getIpte_sem_vencimento_sem_valor().length() > 1, "ipte_sem_vencimento_sem_valor");
	}

	/**
	 * Builds the "campo.<nome>.nao.informado" key, for which getErrorMessage has a default when
	 * the name is in COLUNAS.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives a comparison already guarded against null by short-circuiting in the caller, so
	 * null fields always pass.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * An insertion checks the new entity and a removal the old one. An update checks the new
	 * entity, then the old, so errors in the new values surface first. Other operations run no
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {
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
	 * A removal fails on a null or unknown old key. An update fails only if a non-null new key is
	 * unknown, and an insertion only if a non-null new key already exists, so a null key passes
	 * both.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_boleto.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesboleto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_boleto.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesboleto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_boleto.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesboleto.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only insertions and updates look up parents. On insertion the old values are passed as null,
	 * so entidadeVelha is not dereferenced.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// The three parts of the bank account are looked up together. The lookup is skipped if any
		// part is null, and on update when banco, agencia and conta_banco all equal the old
		// values.
		estrangeira(operacao, "ContaBanco", " SELECT DISTINCT 1 FROM LY_CONTA_BANCO WHERE  LY_CONTA_BANCO.BANCO = :banco   AND  LY_CONTA_BANCO.AGENCIA = :agencia   AND  LY_CONTA_BANCO.CONTA_BANCO = :conta_banco ", "banco", entidadeNova.getBanco(), alteracao ? entidadeVelha.getBanco() : null, "agencia", entidadeNova.getAgencia(), alteracao ? entidadeVelha.getAgencia() : null, "conta_banco", entidadeNova.getConta_banco(), alteracao ? entidadeVelha.getConta_banco() : null);
	}

	/**
	 * Only removals are checked for rows that still point at this one.
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// Uses the chave of the old entity, the row being removed. Any LY_BANCO_PREMATR row with
		// that chave makes the removal throw.
		referencia("BancoPrematr", " SELECT DISTINCT 1 FROM LY_BANCO_PREMATR WHERE  LY_BANCO_PREMATR.CHAVE = :chave ", "chave", entidadeVelha.getChave());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// The map is keyed by the triple names, which must match the :name placeholders in sql.
		Map<String, Object> params = new HashMap<String, Object>();
		// Starts true only for updates, so insertions always run the query once every value is
		// set.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value ends the check with no query and no error.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only while each new value equals its old one. Changing just agencia on an
			// update turns it false, and the account is looked up with all three new values.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			// With pai "ContaBanco", the key ends in
			// ".nao.permitida.nao.existe.contabanco.associado.a.opcoesboleto", after the prefix
			// and the lowercased operation text.
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.opcoesboleto";
			String texto = getErrorMessage(chave);
			// An unregistered key comes back unchanged, so the Portuguese text is built here. Any
			// op other than "insercao" is worded as Alteração.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a OpcoesBoleto.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Pairs become named parameters for the placeholders in sql. Unlike estrangeira, null
		// values are still put in the map and the query always runs.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// With filha "BancoPrematr", the key ends in ".associado.a.bancoprematr".
			// getErrorMessage has no default for it, so unless MensagemLyceum has text, the
			// fallback sentence is used.
			String chave = PREFIXO + "remocao.nao.permitida.existe.opcoesboleto.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe OpcoesBoleto associado a " + filha + ".");
		}
	}

	/**
	 * Insertion has no old row, so null goes first. Pr hooks pass true and Po hooks false as the
	 * last argument.
	 */
	@Override
	protected String executePrI(Ly_opcoes_boleto entidade) {
		return ep("a_APrI_LY_OPCOES_BOLETO", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_opcoes_boleto entidade) {
		return ep("a_APoI_LY_OPCOES_BOLETO", null, entidade, false);
	}

	/**
	 * ep expects the old entity before the new one, the reverse of this hook's parameter order, so
	 * the two are swapped when forwarding.
	 */
	@Override
	protected String executePrU(Ly_opcoes_boleto entidadeNova, Ly_opcoes_boleto entidadeVelha) {
		return ep("a_APrU_LY_OPCOES_BOLETO", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_opcoes_boleto entidadeNova, Ly_opcoes_boleto entidadeVelha) {
		return ep("a_APoU_LY_OPCOES_BOLETO", entidadeVelha, entidadeNova, false);
	}

	/**
	 * The row being removed goes on the new side with null for the old, as for insertion.
	 */
	@Override
	protected String executePrD(Ly_opcoes_boleto entidade) {
		return ep("a_APrD_LY_OPCOES_BOLETO", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_opcoes_boleto entidade) {
		return ep("a_APoD_LY_OPCOES_BOLETO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_opcoes_boleto velha, Ly_opcoes_boleto nova, boolean saida) {
		// Returns null without calling ChamadaEP when existeEP is false for this name. Otherwise
		// it returns ChamadaEP.executar's result for the repository, COLUNAS and both entities.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
