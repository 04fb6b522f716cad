/*
 * Supplies the table name, column definitions, error texts and validation rules for a
 * medical-record table whose rows are keyed by person and record number. getDefinicaoColunas,
 * getErrorMessage and the EP calls all read the shared COLUNAS array. getErrorMessage turns
 * message keys built from PREFIXO into text, first through MensagemLyceum and then through fixed
 * Portuguese defaults. The validarCampos, validarPrimaryKey, validarForeignKey and
 * validarReferencias overrides each branch on the OperacaoDAO value and throw LyceumException at
 * the first failed rule, so no later check in that method runs. The executeP* overrides run a
 * named EP only when existeEP is true for that name.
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
import techne.lyceum.nucleo.tabela.Ly_ficha_medica;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_FICHA_MEDICA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoFichaMedicaDAOBase extends ServicoDAO<Ly_ficha_medica> {

	/**
	 * Every message key starts with this prefix. getErrorMessage strips it to recognise its
	 * built-in keys, so the helpers below must build their keys from it unchanged.
	 */
	private static final String PREFIXO = "lyceum.ly_ficha_medica.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"PESSOA", "T_NUMERO", 10}, {"FICHA", "T_NUMERO", 10}, {"PLANO_SAUDE", "T_ALFAEXTRALARGE", 2000}, {"MANIFESTACAO_ALERGICA", "T_ALFAEXTRALARGE", 2000},
		{"PROCEDIMENTOS_ALERGIA", "T_ALFAEXTRALARGE", 2000}, {"PROBLEMAS_CRONICOS", "T_ALFAEXTRALARGE", 2000}, {"ANALGESICO", "T_ALFAEXTRALARGE", 2000}, {"DOSAGEM_ANALGESICO", "T_ALFAEXTRALARGE", 2000},
		{"TIPO_SANGUINEO", "T_ALFASMALL", 15}, {"FATOR_RH", "T_ALFASMALL", 15}, {"TRATAMENTO", "T_ALFAEXTRALARGE", 2000}, {"MEDICAMENTO", "T_ALFAEXTRALARGE", 2000},
		{"CONTATO_EMERGENCIA", "T_ALFAEXTRALARGE", 2000}, {"TELEFONE_1", "T_TELEFONE", 30}, {"TELEFONE_2", "T_TELEFONE", 30}, {"HOSPITAL", "T_ALFAEXTRALARGE", 2000},
		{"RECOMENDACOES", "T_ALFAEXTRALARGE", 2000}, {"ALOPATA", "T_SIMNAO", 1}, {"AUTORIZA_PROC_MEDICOS", "T_SIMNAO", 1}, {"AUTORIZA_REMOCAO", "T_SIMNAO", 1},
		{"CATAPORA", "T_SIMNAO", 1}, {"CAXUMBA", "T_SIMNAO", 1}, {"DESCR_CIRURGIAS", "T_ALFAEXTRALARGE", 2000}, {"COQUELUCHE", "T_SIMNAO", 1},
		{"ESCARLATINA", "T_SIMNAO", 1}, {"DESCR_FRATURAS", "T_ALFAEXTRALARGE", 2000}, {"HOMEOPATA", "T_SIMNAO", 1}, {"USA_MEDICAMENTO", "T_SIMNAO", 1},
		{"NENHUMA_DOENCA_INFANCIA", "T_SIMNAO", 1}, {"NOME_MEDICO", "T_ALFALARGE", 100}, {"OUTRAS_DOENCAS_INFANCIA", "T_SIMNAO", 1}, {"DESCR_OUTRAS_DOENCAS_INFANCIA", "T_ALFAEXTRALARGE", 2000},
		{"RESTRICAO_ATIV_FISICA", "T_SIMNAO", 1}, {"RUBEOLA", "T_SIMNAO", 1}, {"SARAMPO", "T_SIMNAO", 1}, {"STATUS", "T_ALFALARGE", 100},
		{"FONE_MEDICO", "T_TELEFONE", 30}, {"H1N1", "T_SIMNAO", 1}, {"PESO_ATUAL", "T_DECIMAL_MEDIO", 10}, {"OBS_IMPORTANTE", "T_ALFAEXTRALARGE", 2000},
		{"ORIENTACAO_EMERGENCIA", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
	};

	public String getTabela() {
		return "LY_FICHA_MEDICA";
	}

	/**
	 * Builds one DataMap per COLUNAS row, in table order, with the name, type and size under
	 * nomeColuna, tipoColuna and tamanhoColuna. A new list is built on each call. The sizes here
	 * are written separately from the limits hard-coded in validarTamanhoCampos, so resizing a
	 * column means editing both.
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
		// A registered text is recognised only because it differs from the key itself, so a key
		// whose registered text equals the key is treated as unregistered. MensagemLyceum.get is
		// then called a second time to return that text.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys outside the prefix skip every default and come back unchanged.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// The two record-level keys are matched first, against the remainder left after the
			// prefix is removed.
			if (resto.equals("fichamedica.nao.cadastrado")) {
				return "FichaMedica não cadastrado.";
			}
			if (resto.equals("fichamedica.ja.cadastrado")) {
				return "FichaMedica já cadastrado.";
			}
			// Field names come from COLUNAS in lower case. For the key prefix +
			// "campo.pessoa.nao.informado", the remainder matches at PESSOA and yields "Campo
			// pessoa não informado.". A field added to COLUNAS gets both default texts with no
			// other change.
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
		// The foreign-key and reference keys have no default here and also end up at this line.
		// estrangeira and referencia detect this echo of the key and build their own text.
		return chave;
	}

	/**
	 * Only pessoa and ficha are required. obrigatorio throws for the first value that
	 * Validacoes.ehNullOuVazio flags, so a missing pessoa is reported before a missing ficha.
	 */
	protected void validarNull(Ly_ficha_medica entidade, boolean validaIdentity) {
		obrigatorio(entidade.getPessoa(), "pessoa");
		obrigatorio(entidade.getFicha(), "ficha");
	}

	/**
	 * Checks fields in COLUNAS order and stops at the first one over its limit. A null field
	 * always passes, because each test checks for null before reading the length.
	 */
	protected void validarTamanhoCampos(Ly_ficha_medica entidade) {
		// The key values are measured by the length of their toString text. A value printing as
		// 12345678901 (11 characters) fails, while 1234567890 passes.
		excede(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10, "pessoa");
		excede(entidade.getFicha() != null && entidade.getFicha().toString().length() > 10, "ficha");
		excede(entidade.getPlano_saude() != null && entidade.getPlano_saude().length() > 2000, "plano_saude");
		excede(entidade.getManifestacao_alergica() != null && entidade.getManifestacao_alergica().length() > 2000, "manifestacao_alergica");
		excede(entidade.getProcedimentos_alergia() != null && entidade.getProcedimentos_alergia().length() > 2000, "procedimentos_alergia");
		excede(entidade.getProblemas_cronicos() != null && entidade.getProblemas_cronicos().length() > 2000, "problemas_cronicos");
		excede(entidade.getAnalgesico() != null && entidade.getAnalgesico().length() > 2000, "analgesico");
		excede(entidade.getDosagem_analgesico() != null && entidade.getDosagem_analgesico().length() > 2000, "dosagem_analgesico");
		excede(entidade.getTipo_sanguineo() != null && entidade.getTipo_sanguineo().length() > 15, "tipo_sanguineo");
		excede(entidade.getFator_rh() != null && entidade.getFator_rh().length() > 15, "fator_rh");
		excede(entidade.getTratamento() != null && entidade.getTratamento().length() > 2000, "tratamento");
		excede(entidade.getMedicamento() != null && entidade.getMedicamento().length() > 2000, "medicamento");
		excede(entidade.getContato_emergencia() != null && entidade.getContato_emergencia().length() > 2000, "contato_emergencia");
		excede(entidade.getTelefone_1() != null && entidade.getTelefone_1().length() > 30, "telefone_1");
		excede(entidade.getTelefone_2() != null && entidade.getTelefone_2().length() > 30, "telefone_2");
		excede(entidade.getHospital() != null && entidade.getHospital().length() > 2000, "hospital");
		excede(entidade.getRecomendacoes() != null && entidade.getRecomendacoes().length() > 2000, "recomendacoes");
		// The T_SIMNAO fields accept at most one character. The length check does not limit which
		// character is used.
		excede(entidade.getAlopata() != null && entidade.getAlopata().length() > 1, "alopata");
		excede(entidade.getAutoriza_proc_medicos() != null && entidade.getAutoriza_proc_medicos().length() > 1, "autoriza_proc_medicos");
		excede(entidade.getAutoriza_remocao() != null && entidade.getAutoriza_remocao().length() > 1, "autoriza_remocao");
		excede(entidade.getCatapora() != null && entidade.getCatapora().length() > 1, "catapora");
		excede(entidade.getCaxumba() != null && entidade.getCaxumba().length() > 1, "caxumba");
		excede(entidade.getDescr_cirurgias() != null && entidade.getDescr_cirurgias().length() > 2000, "descr_cirurgias");
		excede(entidade.getCoqueluche() != null && entidade.getCoqueluche().length() > 1, "coqueluche");
		excede(entidade.getEscarlatina() != null && entidade.getEscarlatina().length() > 1, "escarlatina");
		excede(entidade.getDescr_fraturas() != null && entidade.getDescr_fraturas().length() > 2000, "descr_fraturas");
		excede(entidade.getHomeopata() != null && entidade.getHomeopata().length() > 1, "homeopata");
		excede(entidade.getUsa_medicamento() != null && entidade.getUsa_medicamento().length() > 1, "usa_medicamento");
		excede(entidade.getNenhuma_doenca_infancia() != null && entidade.getNenhuma_doenca_infancia().length() > 1, "nenhuma_doenca_infancia");
		excede(entidade.getNome_medico() != null && entidade.getNome_medico().length() > 100, "nome_medico");
		excede(entidade.getOutras_doencas_infancia() != null && entidade.getOutras_doencas_infancia().length() > 1, "outras_doencas_infancia");
		excede(entidade.getDescr_outras_doencas_infancia() != null && entidade.getDescr_outras_doencas_infancia().length() > 2000, "descr_outras_doencas_infancia");
		excede(entidade.getRestricao_ativ_fisica() != null && entidade.getRestricao_ativ_fisica().length() > 1, "restricao_ativ_fisica");
		excede(entidade.getRubeola() != null && entidade.getRubeola().length() > 1, "rubeola");
		excede(entidade.getSarampo() != null && entidade.getSarampo().length() > 1, "sarampo");
		excede(entidade.getStatus() != null && entidade.getStatus().length() > 100, "status");
		excede(entidade.getFone_medico() != null && entidade.getFone_medico().length() > 30, "fone_medico");
		excede(entidade.getH1n1() != null && entidade.getH1n1().length() > 1, "h1n1");
		// The weight is rounded to two decimals and its total digit count is then compared with
		// 10. For example, 12345678.9 becomes 12345678.90 with precision 10 and passes, while
		// 123456789 becomes 123456789.00 with precision 11 and fails.
		excede(entidade.getPeso_atual() != null && entidade.getPeso_atual().setScale(2, RoundingMode.HALF_UP).precision() > 10, "peso_atual");
		excede(entidade.getObs_importante() != null && entidade.getObs_importante().length() > 2000, "obs_importante");
		excede(entidade.getOrientacao_emergencia() != null && entidade.getOrientacao_emergencia().length() > 2000, "orientacao_emergencia");
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
	}

	/**
	 * Turns a missing value into a LyceumException carrying the field's
	 * "campo.<campo>.nao.informado" text.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller evaluates the condition, so this helper only maps a true result to the field's
	 * "tamanho.campo.<campo>.nao.permitido" text.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks both,
	 * the new entity first. Any other operation value passes with no check.
	 */
	@Override
	protected void validarCampos(Ly_ficha_medica entidadeVelha, Ly_ficha_medica entidadeNova, OperacaoDAO operacao) {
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
	 * Each branch asks the repository about the entity's getPK value. Removal requires the old key
	 * to be non-null and present. Alteration and insertion skip the lookup when the new key is
	 * null; otherwise alteration requires the key to exist and insertion requires it to be absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_ficha_medica entidadeVelha, Ly_ficha_medica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ficha_medica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "fichamedica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ficha_medica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "fichamedica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_ficha_medica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "fichamedica.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only insertion and alteration check the parent person. On insertion the old value passed is
	 * null, so any non-null pessoa is always looked up; a null pessoa skips the lookup here.
	 */
	@Override
	protected void validarForeignKey(Ly_ficha_medica entidadeVelha, Ly_ficha_medica entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		estrangeira(operacao, "Pessoa", " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ", "pessoa", entidadeNova.getPessoa(), alteracao ? entidadeVelha.getPessoa() : null);
	}

	/**
	 * Runs only on removal and checks the three child tables in turn, using the old entity's ficha
	 * and pessoa. The first child table that still has a matching row stops the removal.
	 */
	@Override
	protected void validarReferencias(Ly_ficha_medica entidadeVelha, Ly_ficha_medica entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("FichaMedicaAlergia", " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA_ALERGIA WHERE  LY_FICHA_MEDICA_ALERGIA.FICHA = :ficha   AND  LY_FICHA_MEDICA_ALERGIA.PESSOA = :pessoa ", "ficha", entidadeVelha.getFicha(), "pessoa", entidadeVelha.getPessoa());
		referencia("FichaMedicaContato", " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA_CONTATO WHERE  LY_FICHA_MEDICA_CONTATO.FICHA = :ficha   AND  LY_FICHA_MEDICA_CONTATO.PESSOA = :pessoa ", "ficha", entidadeVelha.getFicha(), "pessoa", entidadeVelha.getPessoa());
		referencia("FichaMedicaDoenca", " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA_DOENCA WHERE  LY_FICHA_MEDICA_DOENCA.FICHA = :ficha   AND  LY_FICHA_MEDICA_DOENCA.PESSOA = :pessoa ", "ficha", entidadeVelha.getFicha(), "pessoa", entidadeVelha.getPessoa());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// inalterado starts true only for alteration, so insertion always reaches the query when
		// every new value is non-null.
		Map<String, Object> params = new HashMap<String, Object>();
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		// Walks the triples. For the triple (pessoa, 7, 5), params gets pessoa=7 and inalterado
		// becomes false, because 7 differs from 5.
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A single null new value ends the check with no query, even if earlier triples were
			// filled.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// equals is called on the new value, so a null old value, as on insertion, counts as
			// changed.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// An alteration from pessoa 5 to 5 skips the query. An alteration from 5 to 7 runs it, and
		// if LY_PESSOA has no row for 7 the error is raised.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.fichamedica";
			String texto = getErrorMessage(chave);
			// A registered text for the key wins. Otherwise the fallback text says "Inserção" only
			// when the lowercased operation text is "insercao", and "Alteração" for any other
			// value.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a FichaMedica.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Names and values must alternate, each name matching a :parameter in the SQL. An odd
		// count would index past the end of the array.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// When removing ficha 3 of pessoa 9, any child row holding those two values blocks the
		// removal. For the doença table, the key ends in "associado.a.fichamedicadoenca".
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.fichamedica.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe FichaMedica associado a " + filha + ".");
		}
	}

	/**
	 * The executeP* overrides differ only in EP name, in which entities they pass and in the saida
	 * flag. The PrI, PrU and PrD forms pass true and the PoI, PoU and PoD forms pass false;
	 * insertion and deletion pass no old entity.
	 */
	@Override
	protected String executePrI(Ly_ficha_medica entidade) {
		return ep("a_APrI_LY_FICHA_MEDICA", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_ficha_medica entidade) {
		return ep("a_APoI_LY_FICHA_MEDICA", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_ficha_medica entidadeNova, Ly_ficha_medica entidadeVelha) {
		// The parameters arrive as new then old, but ep takes old then new, so the swap here is
		// required.
		return ep("a_APrU_LY_FICHA_MEDICA", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_ficha_medica entidadeNova, Ly_ficha_medica entidadeVelha) {
		return ep("a_APoU_LY_FICHA_MEDICA", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_ficha_medica entidade) {
		return ep("a_APrD_LY_FICHA_MEDICA", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_ficha_medica entidade) {
		return ep("a_APoD_LY_FICHA_MEDICA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_ficha_medica velha, Ly_ficha_medica nova, boolean saida) {
		// Returns null without calling ChamadaEP when existeEP is false for the name. Otherwise it
		// returns the result of ChamadaEP.executar, which also receives COLUNAS.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
