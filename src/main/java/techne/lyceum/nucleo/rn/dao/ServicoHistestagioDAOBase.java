/*
 * Validates and persists LY_HISTESTAGIO rows on top of the generic ServicoDAO. It describes the
 * table's fifteen columns and turns message keys into text, with a Portuguese fallback. For each
 * OperacaoDAO it runs the matching null, length, primary-key, unique-key, foreign-key and
 * child-reference checks, and each check throws LyceumException on its first failure. The execute
 * methods bind an entity's fields by position to optional stored procedures named per operation
 * and return the procedure's error text from position 1. For the APrI, APrU and APrD procedures
 * they also copy the returned values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_histestagio;

/**
 * Abstract, so a concrete subclass completes it. The protected validar methods either override
 * ServicoDAO hooks or are helpers those overrides call. Every one of them reports failure by
 * throwing rather than through a return value.
 */
public abstract class ServicoHistestagioDAOBase extends ServicoDAO<Ly_histestagio> {

	/**
	 * The queries below spell LY_HISTESTAGIO and its child tables directly rather than reading
	 * this value.
	 */
	public String getTabela() {
		return "LY_HISTESTAGIO";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column keyed nomeColuna, tipoColuna
	 * and tamanhoColuna. The list order matches positions 2 to 16 of every stored procedure call
	 * below. The sizes match the limits validarTamanhoCampos enforces, so a column change has to
	 * be made in all three places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList();
		DataMap coluna = null;
		// coluna is pointed at a fresh DataMap before each column; putting into the previous map
		// again would change an entry already added to the list.
		coluna = new DataMap();
		coluna.put("nomeColuna", "ALUNO");
		coluna.put("tipoColuna", "T_CODIGO");
		// This size is the character limit validarTamanhoCampos applies to aluno; DISCIPLINA and
		// ESTAGIO_TRAB use the same 20.
		coluna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "ORDEM");
		coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "ANO");
		coluna.put("tipoColuna", "T_ANO");
		coluna.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "SEMESTRE");
		coluna.put("tipoColuna", "T_SEMESTRE2");
		coluna.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "DISCIPLINA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "ESTAGIO_TRAB");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "DESCRICAO");
		coluna.put("tipoColuna", "T_ALFALARGE");
		coluna.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(coluna);
		coluna = new DataMap();
		// DTINI is the last column that validarNull requires; DESCRICAO, DTFIM and every column
		// after DTINI may be null.
		coluna.put("nomeColuna", "DTINI");
		coluna.put("tipoColuna", "T_DATA");
		coluna.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "DTFIM");
		coluna.put("tipoColuna", "T_DATA");
		coluna.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "NUM_FUNC");
		coluna.put("tipoColuna", "T_NUMFUNC");
		coluna.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "NUM_FUNC2");
		coluna.put("tipoColuna", "T_NUMFUNC");
		coluna.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "AREA");
		// AREA, TEMA, OBSERVACAO and CARGA_HORARIA carry plain database type names instead of the
		// T_ domain names used above.
		coluna.put("tipoColuna", "varchar");
		coluna.put("tamanhoColuna", Integer.valueOf(300));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "TEMA");
		coluna.put("tipoColuna", "text");
		// 2147483647 is Integer.MAX_VALUE, the size given to both text columns, TEMA and
		// OBSERVACAO.
		coluna.put("tamanhoColuna", Integer.valueOf(2147483647));
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "OBSERVACAO");
		coluna.put("tipoColuna", "text");
		coluna.put("tamanhoColuna", Integer.valueOf(2147483647));
		listaColunas.add(coluna);
		coluna = new DataMap();
		// For CARGA_HORARIA the size 10 is a digit count: validarTamanhoCampos compares it with
		// the precision of the value after rounding to two decimals.
		coluna.put("nomeColuna", "CARGA_HORARIA");
		coluna.put("tipoColuna", "decimal");
		coluna.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(coluna);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. For each key listed here it asks MensagemLyceum for the
	 * text and uses it, unless the lookup gave back the key itself; in that case the hard-coded
	 * Portuguese text is returned. Any other key comes back unchanged, and a null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		// Keys are matched with case-sensitive equals, one branch per key, so a key spelled any
		// other way falls through to the end.
		if (chave.equals("lyceum.ly_histestagio.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ordem não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo semestre não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo semestre não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo estagio_trab não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo estagio_trab não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.campo.dtini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dtini não informado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.num_func2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func2 não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo area não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.tema.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tema não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo observacao não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.tamanho.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo carga_horaria não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.precisao.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo carga_horaria não permitido.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.histestagio.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Histestagio não cadastrado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.histestagio.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Histestagio já cadastrado.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.histestagio.histesthistmatrfk.ja.cadastrado")) {
			// Raised by validarUniqueKeyHistestHistmatrFk; the fallback lists the same six columns
			// that its query matches.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,DISCIPLINA,SEMESTRE,ANO,ALUNO,ORDEM";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.insercao.nao.permitida.nao.existe.histmatricula.associado.a.histestagio")) {
			// This key and the next are never passed as literals in the class.
			// validarForeignKeyFkLyHisteHistestHLyHistm builds them from the lower-cased operation
			// text, so they are reached only when that text is insercao or alteracao.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Histmatricula associado a Histestagio.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.alteracao.nao.permitida.nao.existe.histmatricula.associado.a.histestagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Histmatricula associado a Histestagio.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.remocao.nao.permitida.existe.histestagio.associado.a.histestagioatvs")) {
			// The remocao keys for HistestagioAtvs, HistestagioDocs and HistestagioEmpresa are
			// built the same way by the three validarReference methods, which act only on REMOCAO.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Histestagio associado a HistestagioAtvs.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.alteracao.nao.permitida.existe.histestagio.associado.a.histestagioatvs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Histestagio associado a HistestagioAtvs.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.remocao.nao.permitida.existe.histestagio.associado.a.histestagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Histestagio associado a HistestagioDocs.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.alteracao.nao.permitida.existe.histestagio.associado.a.histestagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Histestagio associado a HistestagioDocs.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.remocao.nao.permitida.existe.histestagio.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Histestagio associado a HistestagioEmpresa.";
		} else if (chave.equals("lyceum.ly_histestagio.cadastro.alteracao.nao.permitida.existe.histestagio.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Histestagio associado a HistestagioEmpresa.";
		}
		// Keys not listed above are returned as given without consulting MensagemLyceum, so a
		// non-null key always yields a non-null string.
		return chave;
	}

	/**
	 * Requires aluno, ordem, ano, semestre, disciplina, estagio_trab and dtini, checked in that
	 * order, so the exception names only the first missing field.
	 */
	protected void validarNull(Ly_histestagio entidade, boolean validaIdentity) {
		// Validacoes.ehNullOuVazio is given strings, numbers and dates alike; what counts as empty
		// for each type is decided there.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.estagio_trab.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDtini())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.campo.dtini.nao.informado"));
		}
	}

	/**
	 * Compares each field's size with the column sizes from getDefinicaoColunas and throws on the
	 * first field that is too large. Null fields are skipped, so this check never rejects a
	 * missing value; validarNull covers that.
	 */
	protected void validarTamanhoCampos(Ly_histestagio entidade) {
		// Strings are measured by length(): aluno, disciplina and estagio_trab allow 20
		// characters, descricao 100 and area 300.
		if (((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// Numeric fields are measured by the length of toString(), so a minus sign counts. Ordem
		// 999 passes, 1000 fails, and -100 fails with four characters.
		if (((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 3))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		// Same rule with four characters: ano 2024 passes and 10000 fails.
		if (((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Semestre allows two characters, so 1 to 99 and -9 pass while 100 or -10 fail.
		if (((entidade.getSemestre() != null) && (entidade.getSemestre().toString().length() > 2))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (((entidade.getEstagio_trab() != null) && (entidade.getEstagio_trab().length() > 20))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		}
		if (((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		// Num_func and num_func2 allow fifteen characters, so 999999999999999 passes and any value
		// of sixteen digits fails.
		if (((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (((entidade.getNum_func2() != null) && (entidade.getNum_func2().toString().length() > 15))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.num_func2.nao.permitido"));
		}
		if (((entidade.getArea() != null) && (entidade.getArea().length() > 300))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.area.nao.permitido"));
		}
		if (((entidade.getTema() != null) && (entidade.getTema().length() > 2147483647))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.tema.nao.permitido"));
		}
		if (((entidade.getObservacao() != null) && (entidade.getObservacao().length() > 2147483647))) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.observacao.nao.permitido"));
		}
		{
			// The inner block keeps number local. BigDecimal is immutable, so the rounding below
			// works on a new value and the entity's carga_horaria itself is not changed.
			BigDecimal number = entidade.getCarga_horaria();
			if (!Validacoes.ehNullOuVazio(number)) {
				// Rounds to two decimals HALF_UP, then drops trailing zeros before counting
				// digits. 123456789.125 becomes 123456789.13, precision 11, and fails; 12345678.50
				// becomes 12345678.5, precision 9, and passes. Whole numbers lose their zeros too,
				// so 1500 becomes 1.5E+3 with precision 2.
				number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
				// Precision counts every significant digit, before and after the point, against
				// the column size of 10.
				if (((number != null) && (number.precision() > 10))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.tamanho.campo.carga_horaria.nao.permitido"));
				}
			}
		}
	}

	/**
	 * Runs the null check and then the size check on the entity the operation stores or removes:
	 * the new one for INSERCAO, the old one for REMOCAO, and both for ALTERACAO. Any other
	 * OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On ALTERACAO the new entity is checked first, so its errors are reported before any
			// in the old entity, and a failure in either stops the update.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Uses getPK() with the repository's existePK lookup. REMOCAO requires the old key to exist
	 * and treats a null key as not registered. ALTERACAO requires the new key to exist only when
	 * it is non-null. INSERCAO rejects a non-null key that already exists, and a null key on
	 * INSERCAO or ALTERACAO passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_histestagio.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.histestagio.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_histestagio.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.histestagio.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_histestagio.class))) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.histestagio.ja.cadastrado"));
			}
		}
	}

	/**
	 * Rejects INSERCAO or ALTERACAO when a row already holds the new entity's values of
	 * ESTAGIO_TRAB, DISCIPLINA, SEMESTRE, ANO, ALUNO and ORDEM. REMOCAO and any other operation
	 * return without a query.
	 */
	protected void validarUniqueKeyHistestHistmatrFk(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		String query = "";
		Map<String, Object> params;
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (operacao == OperacaoDAO.ALTERACAO) {
				// chave inalterada: nada a verificar
				if (
					(
						(entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null) ||
						(entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab())))
						&& (
						(entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null) ||
						(entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))) 
						&& (
						(entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null) ||
						(entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre())))
						&& (
						(entidadeVelha.getAno() == null && entidadeNova.getAno() == null) ||
						(entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno()))) 
						&& (
						(entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) ||
						(entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno())))
						&& (
						(entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null) ||
						(entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem())))) {
					// Strings compare ignoring case and numbers with equals, so changing only the
					// case of aluno counts as unchanged and skips the query. A field that is null
					// on one side only counts as changed.
					return;
				}
			}
			// SELECT DISTINCT 1 gives at most one row because only the existence of a match
			// matters. On INSERCAO this query always runs.
			query = " SELECT DISTINCT 1"
					+ " FROM LY_HISTESTAGIO"
					+ " WHERE  ESTAGIO_TRAB = :estagio_trab "
					+ " AND  DISCIPLINA = :disciplina "
					+ " AND  SEMESTRE = :semestre "
					+ " AND  ANO = :ano "
					+ " AND  ALUNO = :aluno "
					+ " AND  ORDEM = :ordem ";
			// The map keys are the placeholder names in the query without the colon, and every
			// value comes from the new entity.
			params = new HashMap();
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());
			params.put("ordem", entidadeNova.getOrdem());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro.histestagio.histesthistmatrfk.ja.cadastrado"));
			}
		}
	}

	/**
	 * Delegates to the single unique-key check, which does nothing for REMOCAO.
	 */
	@Override
	protected void validarUniqueKey(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		this.validarUniqueKeyHistestHistmatrFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * For INSERCAO and ALTERACAO, requires a LY_HISTMATRICULA row with the new entity's aluno,
	 * disciplina, semestre, ordem and ano. ESTAGIO_TRAB is not part of this link, and REMOCAO is
	 * not checked.
	 */
	protected void validarForeignKeyFkLyHisteHistestHLyHistm(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		String query = "";
		Map<String, Object> params;
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the five linking fields is null, the link is not checked at all;
			// validarNull rejects those nulls separately.
			if (
				(entidadeNova.getAluno() == null || entidadeNova.getDisciplina() == null || entidadeNova.getSemestre() == null || 
				 entidadeNova.getOrdem() == null || entidadeNova.getAno() == null)) {
				return;
			}

			// Past the null test the new fields are non-null, so equals is called on them, and an
			// old null compares unequal, which sends the query. Unlike the unique-key check,
			// strings compare case-sensitively here, so changing only the case of aluno still
			// queries LY_HISTMATRICULA.
			if ( operacao == OperacaoDAO.ALTERACAO &&
					(entidadeNova.getAluno().equals(entidadeVelha.getAluno()) &&
					entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
					entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) ) {

				return;
			}

			// Looks up the parent row with the new values. Finding no row raises the "not allowed"
			// message for the current operation.
			query = " SELECT DISTINCT 1" 
					 +" FROM LY_HISTMATRICULA" 
					 +" WHERE  LY_HISTMATRICULA.ALUNO = :aluno " 
					 +" AND  LY_HISTMATRICULA.DISCIPLINA = :disciplina " 
					 +" AND  LY_HISTMATRICULA.SEMESTRE = :semestre " 
					 +" AND  LY_HISTMATRICULA.ORDEM = :ordem " 
					 +" AND  LY_HISTMATRICULA.ANO = :ano ";
					 
			params = new HashMap();
			params.put("aluno", entidadeNova.getAluno());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ordem", entidadeNova.getOrdem());
			params.put("ano", entidadeNova.getAno());
			// The key is built from operacao.toString().toLowerCase(). When that text is ALTERACAO
			// it reads ...cadastro.alteracao.nao.permitida..., which getErrorMessage resolves; any
			// spelling other than insercao or alteracao comes back as the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.histmatricula.associado.a.histestagio"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyHisteHistestHLyHistm(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks REMOCAO while LY_HISTESTAGIO_ATVS still has a row with the old entity's six values;
	 * every other operation passes.
	 */
	protected void validarReferenceFkLyHistestAtvsLyHistest(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		String query = "";
		Map<String, Object> params;
		if (operacao == OperacaoDAO.REMOCAO) {
			query = " SELECT DISTINCT 1" 
					+" FROM LY_HISTESTAGIO_ATVS" 
					+" WHERE  LY_HISTESTAGIO_ATVS.ANO = :ano " 
					+" AND  LY_HISTESTAGIO_ATVS.SEMESTRE = :semestre " 
					+" AND  LY_HISTESTAGIO_ATVS.ESTAGIO_TRAB = :estagio_trab " 
					+" AND  LY_HISTESTAGIO_ATVS.DISCIPLINA = :disciplina " 
					+" AND  LY_HISTESTAGIO_ATVS.ORDEM = :ordem " 
					+" AND  LY_HISTESTAGIO_ATVS.ALUNO = :aluno ";
			params = new HashMap();
			// Values come from entidadeVelha because on REMOCAO that is the row being deleted.
			// Each one is paired with its placeholder by name, so the order of these puts need not
			// follow the query.
			params.put("ano", entidadeVelha.getAno());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("ordem", entidadeVelha.getOrdem());
			params.put("aluno", entidadeVelha.getAluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With REMOCAO the built key ends in remocao...histestagioatvs, one of the keys
				// getErrorMessage resolves.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.histestagio.associado.a.histestagioatvs"));
			}
		}
	}

	/**
	 * Same rule for LY_HISTESTAGIO_DOCS: on REMOCAO, any document row with the old entity's six
	 * values blocks the delete.
	 */
	protected void validarReferenceFkLyHistestDocsLyHistest(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		String query = "";
		Map<String, Object> params;
		if (operacao == OperacaoDAO.REMOCAO) {
			query = " SELECT DISTINCT 1" 
					+" FROM LY_HISTESTAGIO_DOCS" 
					+" WHERE  LY_HISTESTAGIO_DOCS.ANO = :ano " 
					+" AND  LY_HISTESTAGIO_DOCS.ORDEM = :ordem " 
					+" AND  LY_HISTESTAGIO_DOCS.SEMESTRE = :semestre " 
					+" AND  LY_HISTESTAGIO_DOCS.DISCIPLINA = :disciplina " 
					+" AND  LY_HISTESTAGIO_DOCS.ALUNO = :aluno " 
					+" AND  LY_HISTESTAGIO_DOCS.ESTAGIO_TRAB = :estagio_trab ";
			params = new HashMap();
			params.put("ano", entidadeVelha.getAno());
			params.put("ordem", entidadeVelha.getOrdem());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("aluno", entidadeVelha.getAluno());
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.histestagio.associado.a.histestagiodocs"));
			}
		}
	}

	/**
	 * Same rule for LY_HISTESTAGIO_EMPRESA, checked last among the three references.
	 */
	protected void validarReferenceFkLyHistestEmpLyHistest(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		String query = "";
		Map<String, Object> params;
		if (operacao == OperacaoDAO.REMOCAO) {
			query = " SELECT DISTINCT 1" 
					+" FROM LY_HISTESTAGIO_EMPRESA" 
					+" WHERE  LY_HISTESTAGIO_EMPRESA.DISCIPLINA = :disciplina " 
					+" AND  LY_HISTESTAGIO_EMPRESA.ORDEM = :ordem " 
					+" AND  LY_HISTESTAGIO_EMPRESA.ESTAGIO_TRAB = :estagio_trab " 
					+" AND  LY_HISTESTAGIO_EMPRESA.ALUNO = :aluno " 
					+" AND  LY_HISTESTAGIO_EMPRESA.SEMESTRE = :semestre " 
					+" AND  LY_HISTESTAGIO_EMPRESA.ANO = :ano ";
			params = new HashMap();
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("ordem", entidadeVelha.getOrdem());
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			params.put("aluno", entidadeVelha.getAluno());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("ano", entidadeVelha.getAno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_histestagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.histestagio.associado.a.histestagioempresa"));
			}
		}
	}

	/**
	 * Runs the three child-table checks in the order ATVS, DOCS, EMPRESA, so the first table with
	 * a matching row decides the message. None of them act unless the operation is REMOCAO.
	 */
	@Override
	protected void validarReferencias(Ly_histestagio entidadeVelha, Ly_histestagio entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkLyHistestAtvsLyHistest(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHistestDocsLyHistest(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHistestEmpLyHistest(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_HISTESTAGIO with every field as an in-out parameter, then overwrites every
	 * field of the entity with what the procedure returns, so the procedure can rewrite the entity
	 * the caller holds. Returns the procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_histestagio entidade) {
		// When existeEP is false for this procedure name, the method returns null before touching
		// the connection.
		if (!existeEP("a_APrI_LY_HISTESTAGIO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameters are bound by position, so the order here must match the procedure's
			// signature. Position 1 carries the error text, and positions 2 to 16 carry the fields
			// in column order.
			// Position 1 is sent as null and registered for output below. Whatever the procedure
			// puts there is returned by this method and may itself be null.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// Short ordem and ano, byte semestre and long num_func values are widened into exact
			// BigDecimals for the NUMERIC parameters. A null field is sent as SQL NULL.
			stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			// java.sql.Timestamp is built from the full millisecond value of the entity's date. The
			// parameter is registered as TIMESTAMP and read back with getTimestamp.
			stmt.setTimestamp(9, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null) ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null);
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			// Carga_horaria is already a BigDecimal and goes through as is, null included.
			stmt.setBigDecimal(16, entidade.getCarga_horaria());
			// Positions 2 to 16 are registered with types that match how they were bound: VARCHAR
			// for strings, NUMERIC for the widened numbers, TIMESTAMP for dates, LONGVARCHAR for
			// tema and observacao, and DECIMAL for carga_horaria.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// getShort and getByte return 0 for SQL NULL, so ordem, ano and semestre come back as
			// 0 when the procedure leaves them null.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			// Num_func and num_func2 test getObject first, because getLong would turn SQL NULL
			// into 0; this keeps a null value null.
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setNum_func2(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setArea(stmt.getString(13));
			entidade.setTema(stmt.getString(14));
			entidade.setObservacao(stmt.getString(15));
			entidade.setCarga_horaria(stmt.getBigDecimal(16));
			// The error text is returned as the procedure left it, and this method does not itself
			// throw on a non-null value.
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the SQLException the same way, as a TechneApplicationException
			// holding only its message, so the error code does not change what the caller sees.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same sixteen values as executePrI to a_APoI_LY_HISTESTAGIO but registers only
	 * position 1 for output, so the entity is not modified and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_histestagio entidade) {
		if (!existeEP("a_APoI_LY_HISTESTAGIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null) ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null);
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends both versions of the row to a_APrU_LY_HISTESTAGIO: the error text at position 1,
	 * entidadeVelha at 2 to 16 and entidadeNova at 17 to 31, each block in column order. The Java
	 * parameters list the new entity first, while the procedure receives the old one first.
	 */
	@Override
	protected String executePrU(Ly_histestagio entidadeNova, Ly_histestagio entidadeVelha) {
		if (!existeEP("a_APrU_LY_HISTESTAGIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirty-one placeholders: one for the error text plus two blocks of fifteen columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null) ? new java.math.BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getSemestre() != null) ? new java.math.BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setString(8, entidadeVelha.getDescricao());
			stmt.setTimestamp(9, (entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidadeVelha.getNum_func2() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_func2().longValue()) : null);
			stmt.setString(13, entidadeVelha.getArea());
			stmt.setString(14, entidadeVelha.getTema());
			stmt.setString(15, entidadeVelha.getObservacao());
			// The old carga_horaria goes in unrounded, since the rounding in validarTamanhoCampos
			// worked on a separate value.
			stmt.setBigDecimal(16, entidadeVelha.getCarga_horaria());
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setBigDecimal(18, (entidadeNova.getOrdem() != null) ? new java.math.BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(19, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20, (entidadeNova.getSemestre() != null) ? new java.math.BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(21, entidadeNova.getDisciplina());
			stmt.setString(22, entidadeNova.getEstagio_trab());
			stmt.setString(23, entidadeNova.getDescricao());
			stmt.setTimestamp(24, (entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(25, (entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setBigDecimal(26, (entidadeNova.getNum_func() != null) ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setBigDecimal(27, (entidadeNova.getNum_func2() != null) ? new java.math.BigDecimal(entidadeNova.getNum_func2().longValue()) : null);
			stmt.setString(28, entidadeNova.getArea());
			stmt.setString(29, entidadeNova.getTema());
			stmt.setString(30, entidadeNova.getObservacao());
			stmt.setBigDecimal(31, entidadeNova.getCarga_horaria());
			// Only the error text and the new block are registered for output, so the procedure
			// can rewrite entidadeNova while entidadeVelha stays as passed in.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(17));
			// Same null rule as in executePrI: ordem, ano and semestre come back as 0 for SQL
			// NULL, while num_func and num_func2 keep null.
			entidadeNova.setOrdem(stmt.getShort(18));
			entidadeNova.setAno(stmt.getShort(19));
			entidadeNova.setSemestre(stmt.getByte(20));
			entidadeNova.setDisciplina(stmt.getString(21));
			entidadeNova.setEstagio_trab(stmt.getString(22));
			entidadeNova.setDescricao(stmt.getString(23));
			entidadeNova.setDtini(stmt.getTimestamp(24));
			entidadeNova.setDtfim(stmt.getTimestamp(25));
			entidadeNova.setNum_func(stmt.getObject(26) == null ? null : stmt.getLong(26));
			entidadeNova.setNum_func2(stmt.getObject(27) == null ? null : stmt.getLong(27));
			entidadeNova.setArea(stmt.getString(28));
			entidadeNova.setTema(stmt.getString(29));
			entidadeNova.setObservacao(stmt.getString(30));
			entidadeNova.setCarga_horaria(stmt.getBigDecimal(31));
			return erro;
		} catch (SQLException e) {
			// Same wrapping as in executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same thirty-one values as executePrU to a_APoU_LY_HISTESTAGIO but registers only
	 * position 1, so neither entity is changed and only the error text is returned.
	 */
	@Override
	protected String executePoU(Ly_histestagio entidadeNova, Ly_histestagio entidadeVelha) {
		if (!existeEP("a_APoU_LY_HISTESTAGIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null) ? new java.math.BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getSemestre() != null) ? new java.math.BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setString(8, entidadeVelha.getDescricao());
			stmt.setTimestamp(9, (entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidadeVelha.getNum_func2() != null) ? new java.math.BigDecimal(entidadeVelha.getNum_func2().longValue()) : null);
			stmt.setString(13, entidadeVelha.getArea());
			stmt.setString(14, entidadeVelha.getTema());
			stmt.setString(15, entidadeVelha.getObservacao());
			stmt.setBigDecimal(16, entidadeVelha.getCarga_horaria());
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setBigDecimal(18, (entidadeNova.getOrdem() != null) ? new java.math.BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(19, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20, (entidadeNova.getSemestre() != null) ? new java.math.BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(21, entidadeNova.getDisciplina());
			stmt.setString(22, entidadeNova.getEstagio_trab());
			stmt.setString(23, entidadeNova.getDescricao());
			stmt.setTimestamp(24, (entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(25, (entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setBigDecimal(26, (entidadeNova.getNum_func() != null) ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setBigDecimal(27, (entidadeNova.getNum_func2() != null) ? new java.math.BigDecimal(entidadeNova.getNum_func2().longValue()) : null);
			stmt.setString(28, entidadeNova.getArea());
			stmt.setString(29, entidadeNova.getTema());
			stmt.setString(30, entidadeNova.getObservacao());
			stmt.setBigDecimal(31, entidadeNova.getCarga_horaria());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePrI for a_APrD_LY_HISTESTAGIO: sixteen in-out positions, with every field of
	 * entidade overwritten from the procedure's output before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_histestagio entidade) {
		if (!existeEP("a_APrD_LY_HISTESTAGIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null) ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null);
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// As in executePrI, the short and byte fields come back as 0 for SQL NULL.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setNum_func2(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setArea(stmt.getString(13));
			entidade.setTema(stmt.getString(14));
			entidade.setObservacao(stmt.getString(15));
			entidade.setCarga_horaria(stmt.getBigDecimal(16));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePoI for a_APoD_LY_HISTESTAGIO: all sixteen values go in, only the error text
	 * comes out, and entidade is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_histestagio entidade) {
		if (!existeEP("a_APoD_LY_HISTESTAGIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(10, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null) ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null);
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
