/*
 * Describes the LY_COBRANCA table and checks cobranca entities for insertion, alteration and
 * removal. The COLUNAS table supplies the column definitions, the field names that getErrorMessage
 * recognises, and the column list handed to the entry-point calls. The overridden validar methods
 * check required fields and lengths, primary-key existence, the aluno and resp parent rows, and
 * child rows that block a removal. Each check throws LyceumException with text from
 * getErrorMessage. The execute hooks run an entry point before and after each write only when one
 * exists under the fixed name.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_COBRANCA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoCobrancaDAOBase extends ServicoDAO<Ly_cobranca> {

	/**
	 * Every message key built here starts with this prefix, and getErrorMessage strips exactly
	 * this text before matching the built-in messages.
	 */
	private static final String PREFIXO = "lyceum.ly_cobranca.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"COBRANCA", "T_NUMERO", 10}, {"ALUNO", "T_CODIGO", 20}, {"RESP", "T_CODIGO", 20}, {"ANO", "T_ANO", 4},
		{"MES", "T_MES", 2}, {"NUM_COBRANCA", "T_NUMERO_PEQUENO", 3}, {"DATA_DE_VENCIMENTO", "T_DATA", 23}, {"DATA_DE_GERACAO", "T_DATA", 23},
		{"DATA_DE_FATURAMENTO", "T_DATA", 23}, {"LOTE", "T_NUMERO", 10}, {"APENAS_COBRANCA", "T_SIMNAO", 1}, {"PROTESTO", "T_SIMNAO", 1},
		{"ULTIMO_ITEM", "T_NUMERO", 10}, {"ULTIMO_DESC", "T_NUMERO", 10}, {"ULTIMO_ENCARGO", "T_NUMERO", 10}, {"DATA_DE_PROTESTO", "T_DATA", 23},
		{"DATA_CANC_PROTESTO", "T_DATA", 23}, {"IDENT_CONTABIL", "T_ALFALARGE", 100}, {"TIPO_DOC", "T_CODIGO", 20}, {"NUM_DOC", "T_CODIGO", 20},
		{"DT_GERACAO_DOC", "T_DATA", 23}, {"DT_EMISSAO_DOC", "T_DATA", 23}, {"GERA_DOC", "T_SIMNAO", 1}, {"DATA_COB_JUDICIAL", "T_DATA", 23},
		{"DATA_CANC_COB_JUD", "T_DATA", 23}, {"COBR_JUDICIAL", "T_SIMNAO", 1}, {"CURSO", "T_CODIGO", 20}, {"TURNO", "T_CODIGO", 20},
		{"CURRICULO", "T_CODIGO", 20}, {"UNID_FISICA", "T_CODIGO", 20}, {"DATA_DE_VENCIMENTO_ORIG", "T_DATA", 23}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000},
		{"ESTORNO", "T_SIMNAO", 1}, {"DT_ESTORNO", "T_DATA", 23}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_11", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_12", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_13", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_14", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_15", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_16", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_17", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_18", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_19", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_20", "T_ALFAEXTRALARGE", 2000}, {"AR", "T_SIMNAO", 1},
	};

	public String getTabela() {
		return "LY_COBRANCA";
	}

	public List<DataMap> getDefinicaoColunas() {
		// A new list and new DataMaps are built on each call, in COLUNAS order, so callers can
		// change the result without touching the shared array.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Each entry maps nomeColuna, tipoColuna and tamanhoColuna to positions 0, 1 and 2 of the
		// row, so every COLUNAS row must keep that three-element layout.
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
		// A registered MensagemLyceum text wins over the built-in texts below; a key is taken as
		// registered only when the lookup returns something different from the key itself.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		if (chave.startsWith(PREFIXO)) {
			// Example: for the key prefix + "campo.aluno.nao.informado", resto is
			// "campo.aluno.nao.informado", the loop reaches ALUNO, lower-cases it to "aluno" and
			// returns "Campo aluno não informado."
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("cobranca.nao.cadastrado")) {
				return "Cobranca não cadastrado.";
			}
			if (resto.equals("cobranca.ja.cadastrado")) {
				return "Cobranca já cadastrado.";
			}
			// Field names come from the lower-cased COLUNAS names, so the keys built by
			// obrigatorio and excede only get a built-in text when their campo matches a column
			// name in lower case.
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
		// estrangeira and referencia test for this unchanged return to decide whether to use their
		// own fallback text.
		return chave;
	}

	protected void validarNull(Ly_cobranca entidade, boolean validaIdentity) {
		// The identity column cobranca is required only when validaIdentity is true. Insertion
		// passes false, while alteration and removal pass true.
		if (validaIdentity) {
			obrigatorio(entidade.getCobranca(), "cobranca");
		}
		// Checks run in this order and the first missing value throws, so only one missing field
		// is reported per call.
		obrigatorio(entidade.getAluno(), "aluno");
		obrigatorio(entidade.getResp(), "resp");
		obrigatorio(entidade.getAno(), "ano");
		obrigatorio(entidade.getMes(), "mes");
		obrigatorio(entidade.getNum_cobranca(), "num_cobranca");
		obrigatorio(entidade.getData_de_vencimento(), "data_de_vencimento");
		obrigatorio(entidade.getData_de_geracao(), "data_de_geracao");
	}

	protected void validarTamanhoCampos(Ly_cobranca entidade) {
		// Numeric fields are measured by the length of their toString text, and text fields by
		// their length. Null values always pass, and the date columns are not checked here.
		excede(entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10, "cobranca");
		excede(entidade.getAluno() != null && entidade.getAluno().length() > 20, "aluno");
		excede(entidade.getResp() != null && entidade.getResp().length() > 20, "resp");
		excede(entidade.getAno() != null && entidade.getAno().toString().length() > 4, "ano");
		excede(entidade.getMes() != null && entidade.getMes().toString().length() > 2, "mes");
		excede(entidade.getNum_cobranca() != null && entidade.getNum_cobranca().toString().length() > 3, "num_cobranca");
		excede(entidade.getLote() != null && entidade.getLote().toString().length() > 10, "lote");
		excede(entidade.getApenas_cobranca() != null && entidade.getApenas_cobranca().length() > 1, "apenas_cobranca");
		excede(entidade.getProtesto() != null && entidade.getProtesto().length() > 1, "protesto");
		excede(entidade.getUltimo_item() != null && entidade.getUltimo_item().toString().length() > 10, "ultimo_item");
		excede(entidade.getUltimo_desc() != null && entidade.getUltimo_desc().toString().length() > 10, "ultimo_desc");
		excede(entidade.getUltimo_encargo() != null && entidade.getUltimo_encargo().toString().length() > 10, "ultimo_encargo");
		excede(entidade.getIdent_contabil() != null && entidade.getIdent_contabil().length() > 100, "ident_contabil");
		excede(entidade.getTipo_doc() != null && entidade.getTipo_doc().length() > 20, "tipo_doc");
		excede(entidade.getNum_doc() != null && entidade.getNum_doc().length() > 20, "num_doc");
		excede(entidade.getGera_doc() != null && entidade.getGera_doc().length() > 1, "gera_doc");
		excede(entidade.getCobr_judicial() != null && entidade.getCobr_judicial().length() > 1, "cobr_judicial");
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		excede(entidade.getTurno() != null && entidade.getTurno().length() > 20, "turno");
		excede(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20, "curriculo");
		excede(entidade.getUnid_fisica() != null && entidade.getUnid_fisica().length() > 20, "unid_fisica");
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getEstorno() != null && entidade.getEstorno().length() > 1, "estorno");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
		excede(entidade.getFl_field_11() != null && entidade.getFl_field_11().length() > 2000, "fl_field_11");
		excede(entidade.getFl_field_12() != null && entidade.getFl_field_12().length() > 2000, "fl_field_12");
		excede(entidade.getFl_field_13() != null && entidade.getFl_field_13().length() > 2000, "fl_field_13");
		excede(entidade.getFl_field_14() != null && entidade.getFl_field_14().length() > 2000, "fl_field_14");
		excede(entidade.getFl_field_15() != null && entidade.getFl_field_15().length() > 2000, "fl_field_15");
		excede(entidade.getFl_field_16() != null && entidade.getFl_field_16().length() > 2000, "fl_field_16");
		excede(entidade.getFl_field_17() != null && entidade.getFl_field_17().length() > 2000, "fl_field_17");
		excede(entidade.getFl_field_18() != null && entidade.getFl_field_18().length() > 2000, "fl_field_18");
		excede(entidade.getFl_field_19() != null && entidade.getFl_field_19().length() > 2000, "fl_field_19");
		excede(entidade.getFl_field_20() != null && entidade.getFl_field_20().length() > 2000, "fl_field_20");
		excede(entidade.getAr() != null && entidade.getAr().length() > 1, "ar");
	}

	private void obrigatorio(Object valor, String campo) {
		// What counts as empty is decided by Validacoes.ehNullOuVazio. The message key has the
		// form prefix + "campo.<campo>.nao.informado".
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	private void excede(boolean excede, String campo) {
		// The key has the form prefix + "tamanho.campo.<campo>.nao.permitido". The caller works
		// out the condition so this method only throws.
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_cobranca entidadeVelha, Ly_cobranca entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks the
		// new entity first, then the old one, so a fault in the new values is reported first.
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

	@Override
	protected void validarPrimaryKey(Ly_cobranca entidadeVelha, Ly_cobranca entidadeNova, OperacaoDAO operacao) {
		// Removal fails when the old entity has no primary key or the repository finds no row with
		// it.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cobranca.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "cobranca.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks existence only when the new entity has a primary key, so a null
			// key passes this step. Insertion is not checked here.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cobranca.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "cobranca.nao.cadastrado"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_cobranca entidadeVelha, Ly_cobranca entidadeNova, OperacaoDAO operacao) {
		// Only insertion and alteration can bring in a parent reference; removal returns at once.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// On insertion the old value passed is null, which keeps inalterado false from the start,
		// so estrangeira always queries when the new value is not null.
		estrangeira(operacao, "Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ", "aluno", entidadeNova.getAluno(), alteracao ? entidadeVelha.getAluno() : null);
		estrangeira(operacao, "RespFinan", " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :resp ", "resp", entidadeNova.getResp(), alteracao ? entidadeVelha.getResp() : null);
	}

	@Override
	protected void validarReferencias(Ly_cobranca entidadeVelha, Ly_cobranca entidadeNova, OperacaoDAO operacao) {
		// Only removal can leave child rows pointing to a missing cobranca, so the other
		// operations return at once.
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// Tables are queried in this order and the first one with a matching row throws, so its
		// name is the one in the message.
		referencia("AlunosSpc", " SELECT DISTINCT 1 FROM LY_ALUNOS_SPC WHERE  LY_ALUNOS_SPC.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("CartaCobranca", " SELECT DISTINCT 1 FROM LY_CARTA_COBRANCA WHERE  LY_CARTA_COBRANCA.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("CobrancaJudicial", " SELECT DISTINCT 1 FROM LY_COBRANCA_JUDICIAL WHERE  LY_COBRANCA_JUDICIAL.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("CobrancaNotaFiscal", " SELECT DISTINCT 1 FROM LY_COBRANCA_NOTA_FISCAL WHERE  LY_COBRANCA_NOTA_FISCAL.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("ConjCobranca", " SELECT DISTINCT 1 FROM LY_CONJ_COBRANCA WHERE  LY_CONJ_COBRANCA.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("ItemLanc", " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("NotaPromissoria", " SELECT DISTINCT 1 FROM LY_NOTA_PROMISSORIA WHERE  LY_NOTA_PROMISSORIA.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
		referencia("PreAcordoItem", " SELECT DISTINCT 1 FROM LY_PRE_ACORDO_ITEM WHERE  LY_PRE_ACORDO_ITEM.COBRANCA = :cobranca ", "cobranca", entidadeVelha.getCobranca());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// The varargs array must hold whole triples of name, new value and old value. A shorter
		// tail would index past the end of the array.
		Map<String, Object> params = new HashMap<String, Object>();
		// Starts true only for alteration, so on insertion the parent query always runs once all
		// new values are non-null.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value skips the whole check, even if earlier triples were already added
			// to params.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Example: an alteration with new aluno "A1" and old aluno "A1" keeps inalterado true
			// and skips the query; changing it to "A2" makes it false and the LY_ALUNO lookup
			// runs.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// The key uses the lower-cased operation name and the lower-cased parent name, e.g.
			// prefix + op + ".nao.permitida.nao.existe.aluno.associado.a.cobranca".
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.cobranca";
			String texto = getErrorMessage(chave);
			// With no registered text, the fallback says "Inserção" only when op is exactly
			// "insercao" and "Alteração" for any other name.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Cobranca.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Arguments come in name and value pairs and become the named SQL parameters, here always
		// :cobranca bound to the old entity's key.
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any row found in the child table blocks the removal. The key ends with the lower-cased
		// child name, e.g. "associado.a.itemlanc".
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.cobranca.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Cobranca associado a " + filha + ".");
		}
	}

	@Override
	protected String executePrI(Ly_cobranca entidade) {
		// Hooks whose names contain Pr run before the write and pass true as the last argument;
		// hooks containing Po run after it and pass false. Insertion and removal have no old
		// entity, so null is passed in its place.
		return ep("a_APrI_LY_COBRANCA", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_cobranca entidade) {
		return ep("a_APoI_LY_COBRANCA", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_cobranca entidadeNova, Ly_cobranca entidadeVelha) {
		// executePrU receives the new entity first, but ep takes the old one first, so the two
		// arguments are swapped here on purpose; executePoU does the same.
		return ep("a_APrU_LY_COBRANCA", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_cobranca entidadeNova, Ly_cobranca entidadeVelha) {
		return ep("a_APoU_LY_COBRANCA", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_cobranca entidade) {
		return ep("a_APrD_LY_COBRANCA", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_cobranca entidade) {
		return ep("a_APoD_LY_COBRANCA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_cobranca velha, Ly_cobranca nova, boolean saida) {
		// When existeEP finds no entry point with this name, the method returns null without
		// calling ChamadaEP. Otherwise ChamadaEP.executar gets the repository, the name, the
		// COLUNAS table, both entities and the flag, and its result is returned.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
