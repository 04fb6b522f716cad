/*
 * Validates and describes LY_H_CURSOS_CONCL rows for the generic ServicoDAO pipeline. The COLUNAS
 * table supplies the column definitions, the default error texts and the data passed to
 * entry-point calls. The inherited hooks share one flow: validarCampos runs the required and size
 * checks, validarPrimaryKey checks the key against the repository, and validarForeignKey queries
 * each parent table through estrangeira. Every failure throws a LyceumException whose text comes
 * from getErrorMessage, which prefers MensagemLyceum and otherwise builds Portuguese defaults. The
 * six execute hooks call their entry point only when existeEP reports it.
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
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_H_CURSOS_CONCL: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoHCursosConclDAOBase extends ServicoDAO<Ly_h_cursos_concl> {

	/**
	 * Every error key built here starts with this prefix, and getErrorMessage builds its own text
	 * only for keys that carry it, so changing it changes every message lookup.
	 */
	private static final String PREFIXO = "lyceum.ly_h_cursos_concl.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CURSO", "T_CODIGO", 20}, {"TURNO", "T_CODIGO", 20}, {"CURRICULO", "T_CODIGO", 20}, {"ALUNO", "T_CODIGO", 20},
		{"DT_ENCERRAMENTO", "T_DATA", 23}, {"MOTIVO", "T_CODIGO", 20}, {"OUTRA_FACULDADE", "T_CODIGO", 20}, {"ANO_INGRESSO", "T_ANO", 4},
		{"SEM_INGRESSO", "T_SEMESTRE2", 2}, {"DT_COLACAO", "T_DATA", 23}, {"DT_DIPLOMA", "T_DATA", 23}, {"DT_REABERTURA", "T_DATA", 23},
		{"ANO_ENCERRAMENTO", "T_ANO", 4}, {"SEM_ENCERRAMENTO", "T_SEMESTRE2", 2}, {"CAUSA_ENCERR", "T_CODIGO", 20}, {"DIPLOMA_FACULDADE", "T_CODIGO", 20},
		{"REGISTRO", "T_CODIGO", 20}, {"DT_REGISTRO", "T_DATA", 23}, {"NOME_DIPLOMA", "T_ALFAMEDIUM", 50}, {"PROCESSO", "T_CODIGO", 20},
		{"LIVRO", "T_CODIGO", 20}, {"FOLHAS", "T_CODIGO", 20}, {"NOME_REITOR", "T_ALFALARGE", 100}, {"DT_RETIRA_DIP", "T_DATA", 23},
		{"NUM_OFICIO", "T_NUMERO_GRANDE", 15}, {"DT_OFICIO", "T_DATA", 23}, {"OBSERVACAO", "T_ALFAEXTRALARGE", 2000}, {"SIT_DIPLOMA", "varchar", 40},
		{"DT_INSERCAO", "T_DATA", 23}, {"DT_ULTALT", "T_DATA", 23}, {"MOTIVO_INVALIDACAO", "T_ALFAEXTRALARGE", 2000}, {"DT_CONFECCAO", "T_DATA", 23},
		{"DT_ASSIN_ALUNO", "T_DATA", 23}, {"DT_ENVIO_INST_EXT", "T_DATA", 23}, {"LOTE", "T_NUMERO_GRANDE", 15}, {"DT_PROTOCOLO", "T_DATA", 23},
		{"DT_DILIG_IDA", "T_DATA", 23}, {"DT_DILIG_VOLTA", "T_DATA", 23}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
	};

	public String getTabela() {
		return "LY_H_CURSOS_CONCL";
	}

	/**
	 * Builds a fresh list on every call, one new DataMap per COLUNAS row in array order, so
	 * callers can edit the result without touching COLUNAS.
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
		// The key must not be null. A MensagemLyceum text wins whenever it differs from the key
		// itself; the built-in texts below apply only when that lookup gives back the key
		// unchanged.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// For example, "lyceum.ly_h_cursos_concl.cadastro.campo.aluno.nao.informado" leaves
		// "campo.aluno.nao.informado". The column loop matches that on ALUNO and returns "Campo
		// aluno não informado."
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("hcursosconcl.nao.cadastrado")) {
				return "HCursosConcl não cadastrado.";
			}
			if (resto.equals("hcursosconcl.ja.cadastrado")) {
				return "HCursosConcl já cadastrado.";
			}
			// Field names come from COLUNAS lowercased, so only listed columns get a default text,
			// and obrigatorio and excede must pass the same lowercase name.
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
		// Any other key, including the foreign-key keys built by estrangeira, comes back
		// unchanged, which is how callers tell that no text exists.
		return chave;
	}

	/**
	 * The first missing field throws, so with both curso and aluno empty the message names curso.
	 * Validacoes.ehNullOuVazio decides what counts as missing.
	 */
	protected void validarNull(Ly_h_cursos_concl entidade, boolean validaIdentity) {
		obrigatorio(entidade.getCurso(), "curso");
		obrigatorio(entidade.getTurno(), "turno");
		obrigatorio(entidade.getCurriculo(), "curriculo");
		obrigatorio(entidade.getAluno(), "aluno");
		obrigatorio(entidade.getDt_encerramento(), "dt_encerramento");
		obrigatorio(entidade.getMotivo(), "motivo");
		obrigatorio(entidade.getAno_ingresso(), "ano_ingresso");
		obrigatorio(entidade.getSem_ingresso(), "sem_ingresso");
	}

	/**
	 * Each limit matches the size in COLUNAS. Numeric fields are measured by the length of their
	 * toString: ano_ingresso 9999 passes with 4 characters, 10000 fails with 5, and a minus sign
	 * counts. Date columns are not checked, and the first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_h_cursos_concl entidade) {
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		excede(entidade.getTurno() != null && entidade.getTurno().length() > 20, "turno");
		excede(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20, "curriculo");
		excede(entidade.getAluno() != null && entidade.getAluno().length() > 20, "aluno");
		excede(entidade.getMotivo() != null && entidade.getMotivo().length() > 20, "motivo");
		excede(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20, "outra_faculdade");
		excede(entidade.getAno_ingresso() != null && entidade.getAno_ingresso().toString().length() > 4, "ano_ingresso");
		excede(entidade.getSem_ingresso() != null && entidade.getSem_ingresso().toString().length() > 2, "sem_ingresso");
		excede(entidade.getAno_encerramento() != null && entidade.getAno_encerramento().toString().length() > 4, "ano_encerramento");
		excede(entidade.getSem_encerramento() != null && entidade.getSem_encerramento().toString().length() > 2, "sem_encerramento");
		excede(entidade.getCausa_encerr() != null && entidade.getCausa_encerr().length() > 20, "causa_encerr");
		excede(entidade.getDiploma_faculdade() != null && entidade.getDiploma_faculdade().length() > 20, "diploma_faculdade");
		excede(entidade.getRegistro() != null && entidade.getRegistro().length() > 20, "registro");
		excede(entidade.getNome_diploma() != null && entidade.getNome_diploma().length() > 50, "nome_diploma");
		excede(entidade.getProcesso() != null && entidade.getProcesso().length() > 20, "processo");
		excede(entidade.getLivro() != null && entidade.getLivro().length() > 20, "livro");
		excede(entidade.getFolhas() != null && entidade.getFolhas().length() > 20, "folhas");
		excede(entidade.getNome_reitor() != null && entidade.getNome_reitor().length() > 100, "nome_reitor");
		excede(entidade.getNum_oficio() != null && entidade.getNum_oficio().toString().length() > 15, "num_oficio");
		excede(entidade.getObservacao() != null && entidade.getObservacao().length() > 2000, "observacao");
		excede(entidade.getSit_diploma() != null && entidade.getSit_diploma().length() > 40, "sit_diploma");
		excede(entidade.getMotivo_invalidacao() != null && entidade.getMotivo_invalidacao().length() > 2000, "motivo_invalidacao");
		excede(entidade.getLote() != null && entidade.getLote().toString().length() > 15, "lote");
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
	 * Builds the "campo.<nome>.nao.informado" key, which getErrorMessage turns into a default text
	 * when the name is a COLUNAS column.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives an already evaluated comparison whose null guard short-circuits, so a null field
	 * never reaches a length call.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * An insertion checks only the new entity and a removal only the old one. An update checks the
	 * new entity before the old, so faults in the new values are reported first. Any other
	 * operation passes unchecked.
	 */
	@Override
	protected void validarCampos(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao) {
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
	 * A removal needs an old key that exists. An update fails only when the new key is set and not
	 * found, and an insertion only when the new key is set and already stored, so a null key
	 * passes on both.
	 */
	@Override
	protected void validarPrimaryKey(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_h_cursos_concl.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "hcursosconcl.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_h_cursos_concl.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "hcursosconcl.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_h_cursos_concl.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "hcursosconcl.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only insertions and updates query parents. On insertion every old value is passed as null,
	 * so entidadeVelha is never dereferenced there. diploma_faculdade and outra_faculdade are
	 * checked separately against the same LY_INSTITUICAO column and share the "Instituicao"
	 * message.
	 */
	@Override
	protected void validarForeignKey(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		estrangeira(operacao, "Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ", "aluno", entidadeNova.getAluno(), alteracao ? entidadeVelha.getAluno() : null);
		estrangeira(operacao, "CausaEncerr", " SELECT DISTINCT 1 FROM LY_CAUSA_ENCERR WHERE  LY_CAUSA_ENCERR.CAUSA_ENCERR = :causa_encerr ", "causa_encerr", entidadeNova.getCausa_encerr(), alteracao ? entidadeVelha.getCausa_encerr() : null);
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :diploma_faculdade ", "diploma_faculdade", entidadeNova.getDiploma_faculdade(), alteracao ? entidadeVelha.getDiploma_faculdade() : null);
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ", "outra_faculdade", entidadeNova.getOutra_faculdade(), alteracao ? entidadeVelha.getOutra_faculdade() : null);
		estrangeira(operacao, "Motivosaida", " SELECT DISTINCT 1 FROM LY_MOTIVOSAIDA WHERE  LY_MOTIVOSAIDA.MOTIVOSAIDA = :motivo ", "motivo", entidadeNova.getMotivo(), alteracao ? entidadeVelha.getMotivo() : null);
		// curso, turno and curriculo go as three triples and are tested together. The check is
		// skipped if any of them is null, and on update only when all three are unchanged.
		estrangeira(operacao, "Curriculo", " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURSO = :curso   AND  LY_CURRICULO.TURNO = :turno   AND  LY_CURRICULO.CURRICULO = :curriculo ", "curso", entidadeNova.getCurso(), alteracao ? entidadeVelha.getCurso() : null, "turno", entidadeNova.getTurno(), alteracao ? entidadeVelha.getTurno() : null, "curriculo", entidadeNova.getCurriculo(), alteracao ? entidadeVelha.getCurriculo() : null);
	}

	/**
	 * No child table is checked, so this hook never refuses a removal.
	 */
	@Override
	protected void validarReferencias(Ly_h_cursos_concl entidadeVelha, Ly_h_cursos_concl entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// The map is keyed by the names in the triples, which must match the :name placeholders in
		// sql.
		Map<String, Object> params = new HashMap<String, Object>();
		// Starts true only for updates, so an insertion with all values set always reaches the
		// query.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value ends the whole check with no query and no error, even if the other
			// values of a composite key are set.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only while every new value equals its old one. For example, an update
			// with curso unchanged but turno changed turns it false, and the parent is looked up
			// with all three values.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// With pai "Aluno", the key is the prefix, the lowercased operation text, then
		// ".nao.permitida.nao.existe.aluno.associado.a.hcursosconcl".
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.hcursosconcl";
			String texto = getErrorMessage(chave);
			// When nothing is registered, getErrorMessage returns the key itself and the
			// Portuguese text is built here. Any op other than "insercao" is worded as Alteração.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a HCursosConcl.");
		}
	}

	/**
	 * An insertion has no old row, so null takes its place. Pr hooks pass true and Po hooks false
	 * as the last argument.
	 */
	@Override
	protected String executePrI(Ly_h_cursos_concl entidade) {
		return ep("a_APrI_LY_H_CURSOS_CONCL", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_h_cursos_concl entidade) {
		return ep("a_APoI_LY_H_CURSOS_CONCL", null, entidade, false);
	}

	/**
	 * ep takes the old entity before the new one, the reverse of this hook's parameters, so the
	 * arguments are swapped when forwarding.
	 */
	@Override
	protected String executePrU(Ly_h_cursos_concl entidadeNova, Ly_h_cursos_concl entidadeVelha) {
		return ep("a_APrU_LY_H_CURSOS_CONCL", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_h_cursos_concl entidadeNova, Ly_h_cursos_concl entidadeVelha) {
		return ep("a_APoU_LY_H_CURSOS_CONCL", entidadeVelha, entidadeNova, false);
	}

	/**
	 * A removal passes the row being removed on the new side with null for the old, the same
	 * layout as an insertion.
	 */
	@Override
	protected String executePrD(Ly_h_cursos_concl entidade) {
		return ep("a_APrD_LY_H_CURSOS_CONCL", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_h_cursos_concl entidade) {
		return ep("a_APoD_LY_H_CURSOS_CONCL", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_h_cursos_concl velha, Ly_h_cursos_concl nova, boolean saida) {
		// Returns null without calling ChamadaEP when existeEP is false for this name. Otherwise
		// it returns what ChamadaEP.executar gives for the repository, COLUNAS and both entities.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
