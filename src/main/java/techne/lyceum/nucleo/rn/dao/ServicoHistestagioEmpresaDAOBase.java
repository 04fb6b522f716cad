/*
 * Describes, validates and persists rows of the LY_HISTESTAGIO_EMPRESA table for the generic
 * ServicoDAO machinery, specialised to Ly_histestagio_empresa entities. Column metadata and
 * per-field limits mirror each other. Every validation hook throws a LyceumException whose text
 * comes from getErrorMessage, which prefers a MensagemLyceum entry and otherwise falls back to a
 * built-in Portuguese sentence. Primary, unique and foreign key checks query the database through
 * getRepositorio(). Six hooks call same-named stored procedures only when existeEP finds them: the
 * Pr variants copy output parameters back into the entity, while the Po variants only read the
 * error string in parameter 1.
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
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;

public abstract class ServicoHistestagioEmpresaDAOBase extends ServicoDAO<Ly_histestagio_empresa> {

	/**
	 * Table name of this DAO. The SQL text and procedure names below spell LY_HISTESTAGIO_EMPRESA
	 * out literally instead of reading it from here, so renaming the table means editing those
	 * strings as well.
	 */
	public String getTabela() {
		return "LY_HISTESTAGIO_EMPRESA";
	}


	/**
	 * Builds a new list of 21 column descriptors on every call. Each descriptor is a DataMap with
	 * nomeColuna (the column name), tipoColuna (a type name; three columns use varchar and one
	 * uses decimal) and tamanhoColuna (an Integer size). The order is the same one the stored
	 * procedure calls use for parameters 2 to 22. The sizes are the limits that
	 * validarTamanhoCampos enforces, so a size changed here must be changed there too.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {
		// A single variable is reused for every descriptor, so each block must assign a fresh
		// DataMap before filling it. Otherwise the list would hold the same map 21 times, all
		// showing the last column's values.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap definicaoColuna;

		// ALUNO is the first of the key columns that validarNull requires; its size of 20 is
		// checked as a character count.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "ALUNO");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		// ORDEM's size of 3 is compared with the length of the number's text, so 999 fits and 1000
		// is rejected.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "ORDEM");
		definicaoColuna.put("tipoColuna", "T_NUMERO_PEQUENO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(definicaoColuna);

		// ANO allows four characters: 2024 fits, while a five-character value such as 12345 is
		// rejected.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "ANO");
		definicaoColuna.put("tipoColuna", "T_ANO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(definicaoColuna);

		// SEMESTRE allows two characters, so 1, 2 and 10 fit and 100 does not.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "SEMESTRE");
		definicaoColuna.put("tipoColuna", "T_SEMESTRE2");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "DISCIPLINA");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		// ESTAGIO_TRAB, like ALUNO and DISCIPLINA, belongs to the unique key and to the link to
		// LY_HISTESTAGIO.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "ESTAGIO_TRAB");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		// CHAVE is the only key column that validarNull may let through empty, which it does when
		// validaIdentity is false (insertion). Its size of 10 counts characters of the number's
		// text.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "CHAVE");
		definicaoColuna.put("tipoColuna", "T_NUMERO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(definicaoColuna);

		// EMPRESA and every column after it are optional in validarNull; only their sizes are
		// checked.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "EMPRESA");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		// COMP_SEGURO, MOEDA and TIPO_REMUNERACAO carry the plain type name varchar with a
		// 40-character limit.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "COMP_SEGURO");
		definicaoColuna.put("tipoColuna", "varchar");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "APOLICE");
		definicaoColuna.put("tipoColuna", "T_ALFALARGE");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(definicaoColuna);

		// SALARIO's size of 10 is used by validarTamanhoCampos as a digit precision, measured
		// after rounding to two decimals, not as a character count.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "SALARIO");
		definicaoColuna.put("tipoColuna", "T_DECIMAL_MEDIO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "MOEDA");
		definicaoColuna.put("tipoColuna", "varchar");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "TIPO_REMUNERACAO");
		definicaoColuna.put("tipoColuna", "varchar");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(definicaoColuna);

		// EXTRA_CURRICULAR holds at most one character.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "EXTRA_CURRICULAR");
		definicaoColuna.put("tipoColuna", "T_SIMNAO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(definicaoColuna);

		// PROTOCOLO, like CHAVE, is read back from the Pr procedures through getObject, so a SQL
		// NULL stays null.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "PROTOCOLO");
		definicaoColuna.put("tipoColuna", "T_NUMERO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "SUPERVISOR");
		definicaoColuna.put("tipoColuna", "T_ALFALARGE");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "FUNCAO");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "CARGO");
		definicaoColuna.put("tipoColuna", "T_CODIGO");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(definicaoColuna);

		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "EMAIL");
		definicaoColuna.put("tipoColuna", "T_ALFALARGE");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(definicaoColuna);

		// CARGA_HORARIA is the second BigDecimal column and gets the same ten-digit precision rule
		// as SALARIO.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "CARGA_HORARIA");
		definicaoColuna.put("tipoColuna", "decimal");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(definicaoColuna);

		// DATA_PROTOCOLO's size of 23 has no counterpart in validarTamanhoCampos; dates are not
		// length-checked.
		definicaoColuna = new DataMap();
		definicaoColuna.put("nomeColuna", "DATA_PROTOCOLO");
		definicaoColuna.put("tipoColuna", "T_DATA");
		definicaoColuna.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(definicaoColuna);

		// The caller gets 21 descriptors, in the same order as parameters 2 to 22 of every stored
		// procedure call below.
		return listaColunas;

	}

	/**
	 * Turns a message key into display text through a chain of exact, case-sensitive comparisons.
	 * For each known key it asks MensagemLyceum for text. A result that differs from the key is
	 * treated as configured text and returned. A result equal to the key itself means nothing is
	 * configured, so the hard-coded Portuguese default is returned instead. A null chave fails
	 * with a NullPointerException at the first equals call.
	 */
	public String getErrorMessage(final String chave) {
		// On a hit, MensagemLyceum.get runs twice: once for the comparison and once for the
		// returned value. A new key copies this block with its own default sentence.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// Fallback used when MensagemLyceum hands the key back unchanged.
			return "Campo aluno não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ordem não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ordem não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo semestre não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo semestre não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo estagio_trab não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo estagio_trab não permitido.";
		}
		// Both CHAVE keys follow the rules of their checks: the missing-value key is raised only
		// when validaIdentity is true, and the size key only for values longer than ten
		// characters.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		// From EMPRESA onward only size keys exist, because validarNull does not require these
		// columns.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo empresa não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.comp_seguro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo comp_seguro não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.apolice.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo apolice não permitido.";
		}
		// Raised when SALARIO, after rounding to two decimals and stripping trailing zeros, has
		// more than ten significant digits.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.salario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo salario não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.precisao.campo.salario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo salario não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.moeda.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo moeda não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.tipo_remuneracao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_remuneracao não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.extra_curricular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo extra_curricular não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.protocolo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo protocolo não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.supervisor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo supervisor não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.funcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo funcao não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.cargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cargo não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.email.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo email não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo carga_horaria não permitido.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.precisao.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo carga_horaria não permitido.";
		}
		// Raised by validarPrimaryKey when the row to remove or alter cannot be found by its
		// primary key.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HistestagioEmpresa não cadastrado.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HistestagioEmpresa já cadastrado.";
		}
		// Raised by validarUniqueKeyHestagioEmpMatriculaFk. The column list in the text mirrors
		// the seven columns of that check's WHERE clause.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.hestagioempmatriculafk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO,ORDEM";
		}
		// No caller passes these foreign-key keys as literals. The validarForeignKey helpers build
		// them from operacao's lowercase text, so a key matches here only when that text is
		// exactly insercao or alteracao.
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Empresa associado a HistestagioEmpresa.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Empresa associado a HistestagioEmpresa.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Funcao associado a HistestagioEmpresa.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Funcao associado a HistestagioEmpresa.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.insercao.nao.permitida.nao.existe.histestagio.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Histestagio associado a HistestagioEmpresa.";
		}
		if (chave.equals("lyceum.ly_histestagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.histestagio.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Histestagio associado a HistestagioEmpresa.";
		}
		// Any key not listed above is returned unchanged, so the raw key is what gets shown for an
		// unknown or mistyped key.
		return chave;
	}

	/**
	 * Rejects an entity whose key columns are missing. It tests ALUNO, ORDEM, ANO, SEMESTRE,
	 * DISCIPLINA and ESTAGIO_TRAB in that order, using Validacoes.ehNullOuVazio, and stops at the
	 * first failure, so only one message appears even when several values are absent. No other
	 * column is examined here.
	 */
	protected void validarNull(final Ly_histestagio_empresa entidade, boolean validaIdentity) {
		// The first missing column decides the message: if both ALUNO and ANO are empty, the
		// caller sees only the ALUNO message.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.estagio_trab.nao.informado"));
		}
		// The flag is tested after the emptiness check. An insertion (validaIdentity false) with
		// no CHAVE passes, while removal and alteration, which pass true from validarCampos,
		// require it.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.campo.chave.nao.informado"));
		}
	}


	/**
	 * Checks each field against the size listed by getDefinicaoColunas and throws on the first
	 * field that is too long. Null values are skipped, so optional fields always pass. Strings are
	 * measured in Java characters, whole numbers by the length of their decimal text, and the two
	 * BigDecimal columns by digit precision after rounding.
	 */
	protected void validarTamanhoCampos(final Ly_histestagio_empresa entidade) {
		// Length counts UTF-16 characters, so a 20-character code fits exactly and a 21-character
		// one fails.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// Numbers are measured through toString, so a minus sign counts: ORDEM 999 and -99 pass
		// with three characters, while 1000 and -100 fail with four.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.ordem.nao.permitido"));
		}

		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// SEMESTRE allows two characters, so 1, 2 and -9 pass and 100 would fail.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.semestre.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getEstagio_trab() != null && entidade.getEstagio_trab().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		}

		// CHAVE allows ten characters: 9999999999 passes and 10000000000 fails.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.chave.nao.permitido"));
		}

		if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.empresa.nao.permitido"));
		}

		if (entidade.getComp_seguro() != null && entidade.getComp_seguro().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.comp_seguro.nao.permitido"));
		}

		if (entidade.getApolice() != null && entidade.getApolice().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.apolice.nao.permitido"));
		}

		// number holds SALARIO and later CARGA_HORARIA. The rounded value is only measured and
		// never written back, so the entity keeps its original scale.
		BigDecimal number;
		number = entidade.getSalario();
		// A null SALARIO is allowed and skips the measurement.
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding to two decimals before stripping trailing zeros means digits past the
			// second decimal never count. For example, 12345678.456 becomes 12345678.46 (precision
			// 10) and passes. 1234567890.5 becomes 1234567890.50, then 1234567890.5 (precision
			// 11), and fails.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.salario.nao.permitido"));
			}
		}

		if (entidade.getMoeda() != null && entidade.getMoeda().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.moeda.nao.permitido"));
		}

		if (entidade.getTipo_remuneracao() != null && entidade.getTipo_remuneracao().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.tipo_remuneracao.nao.permitido"));
		}

		// EXTRA_CURRICULAR longer than one character is rejected; an empty string passes.
		if (entidade.getExtra_curricular() != null && entidade.getExtra_curricular().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.extra_curricular.nao.permitido"));
		}

		if (entidade.getProtocolo() != null && entidade.getProtocolo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.protocolo.nao.permitido"));
		}

		if (entidade.getSupervisor() != null && entidade.getSupervisor().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.supervisor.nao.permitido"));
		}

		if (entidade.getFuncao() != null && entidade.getFuncao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.funcao.nao.permitido"));
		}

		if (entidade.getCargo() != null && entidade.getCargo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.cargo.nao.permitido"));
		}

		if (entidade.getEmail() != null && entidade.getEmail().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.email.nao.permitido"));
		}

		// CARGA_HORARIA follows the same rule as SALARIO: 40.125 rounds HALF_UP to 40.13,
		// precision 4, and passes.
		number = entidade.getCarga_horaria();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.tamanho.campo.carga_horaria.nao.permitido"));
			}
		}

	}

	/**
	 * Chooses which entity image to check from the operation. Insertion checks only entidadeNova
	 * and does not require CHAVE. Removal checks only entidadeVelha and requires CHAVE. Alteration
	 * checks both, new image first, so a problem in the new values is the one reported. Any other
	 * OperacaoDAO value passes without checks. For each entity, null checks run before size
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_histestagio_empresa entidadeVelha, Ly_histestagio_empresa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the stored image; entidadeNova is not read in this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old image must pass both checks too, so an alteration fails if the stored row
			// itself breaks a current limit.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that a row exists through getRepositorio().existePK. Removal needs entidadeVelha's
	 * primary key to be non-null and present. Alteration checks only entidadeNova's key, and only
	 * when getPK() is non-null, so a null key skips the lookup. Insertion is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_histestagio_empresa entidadeVelha, final Ly_histestagio_empresa entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key, and a null
			// key gets the same not-registered message as a missing row.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_histestagio_empresa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// When the key values change in an alteration, it is the new key that must already
			// exist; the old key is not looked up.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_histestagio_empresa.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.nao.cadastrado"));
				}
			}
		}
	}


	/**
	 * Rejects an insertion or alteration when another row of LY_HISTESTAGIO_EMPRESA already holds
	 * the same seven values for ESTAGIO_TRAB, CHAVE, DISCIPLINA, SEMESTRE, ANO, ALUNO and ORDEM.
	 * Removal and any other operation return without a query.
	 */
	protected void validarUniqueKeyHestagioEmpMatriculaFk(final Ly_histestagio_empresa entidadeVelha, final Ly_histestagio_empresa entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// If an alteration leaves all seven columns as they were, the query is skipped, since
			// it would find the row itself. Two nulls count as equal, strings compare ignoring
			// case and numbers with equals. So changing ALUNO from abc to ABC with the rest
			// unchanged counts as unchanged. A null on one side and a value on the other counts as
			// a change.
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null) || (entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab()))) && ((entidadeVelha.getChave() == null && entidadeNova.getChave() == null) || (entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave()))) && ((entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null) || (entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))) && ((entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null) || (entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre()))) && ((entidadeVelha.getAno() == null && entidadeNova.getAno() == null) || (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno()))) && ((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) || (entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno()))) && ((entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null) || (entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem())))) {
				return;
			}
			// The query selects a constant, so existeRegistroSql only needs to detect whether any
			// row matches. The map keys below must match the :names in this text.
			String query = " SELECT DISTINCT 1 "
				+ "FROM LY_HISTESTAGIO_EMPRESA "
				+ "WHERE  "
				+ "ESTAGIO_TRAB = :estagio_trab "
				+ " AND  "
				+ "CHAVE = :chave "
				+ " AND  "
				+ "DISCIPLINA = :disciplina "
				+ " AND  "
				+ "SEMESTRE = :semestre "
				+ " AND  "
				+ "ANO = :ano "
				+ " AND  "
				+ "ALUNO = :aluno "
				+ " AND  "
				+ "ORDEM = :ordem "
			;

			// All seven values come from entidadeNova, the image that would be written.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("chave", entidadeNova.getChave());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());
			params.put("ordem", entidadeNova.getOrdem());

			// Any match aborts with the conflict message that lists the seven columns.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro.histestagioempresa.hestagioempmatriculafk.ja.cadastrado"));
			}
		}
	}



	/**
	 * The table has one unique key check, delegated to the helper; each further unique key would
	 * need its own call here.
	 */
	@Override
	protected void validarUniqueKey(Ly_histestagio_empresa entidadeVelha, Ly_histestagio_empresa entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyHestagioEmpMatriculaFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Requires a non-null EMPRESA to exist in LY_EMPRESA before insertion or alteration. Removal
	 * skips the check, and a null EMPRESA passes without a query.
	 */
	protected void validarForeignKeyFkLyHestEmprLyEmpresa(final Ly_histestagio_empresa entidadeVelha, final Ly_histestagio_empresa entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getEmpresa() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// In an alteration, an EMPRESA that is unchanged under case-sensitive equals skips
				// the lookup. Changing abc to ABC does trigger the lookup, unlike the
				// case-insensitive unique key check.
				if ((entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))) {
					return;
				}
			}
			// Only whether a row exists matters, so a constant is selected.
			String query = " SELECT DISTINCT 1 "
				+ "FROM LY_EMPRESA "
				+ "WHERE  "
				+ "LY_EMPRESA.EMPRESA = :empresa "
			;

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeNova.getEmpresa());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds operacao.toString().toLowerCase(). It reaches getErrorMessage's
				// insercao or alteracao entries only when that text lowercases to one of those
				// words; otherwise the built key itself becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.empresa.associado.a.histestagioempresa"));
			}
		}
	}

	/**
	 * Same pattern as the EMPRESA check, against LY_FUNCAO.FUNCAO. A null FUNCAO, or one unchanged
	 * under equals in an alteration, passes without a query.
	 */
	protected void validarForeignKeyFkLyHistestEmpLyFuncao(final Ly_histestagio_empresa entidadeVelha, final Ly_histestagio_empresa entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFuncao() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if ((entidadeNova.getFuncao().equals(entidadeVelha.getFuncao()))) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 "
				+ "FROM LY_FUNCAO "
				+ "WHERE  "
				+ "LY_FUNCAO.FUNCAO = :funcao "
			;

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("funcao", entidadeNova.getFuncao());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.funcao.associado.a.histestagioempresa"));
			}
		}
	}

	/**
	 * Requires the parent row in LY_HISTESTAGIO identified by six columns: ANO, ESTAGIO_TRAB,
	 * SEMESTRE, DISCIPLINA, ORDEM and ALUNO. CHAVE is not part of this link.
	 */
	protected void validarForeignKeyFkLyHistestEmpLyHistest(final Ly_histestagio_empresa entidadeVelha, final Ly_histestagio_empresa entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the six values is null, the whole check is skipped; a partly filled key is
			// left to validarNull, which rejects these nulls when it runs.
			if (entidadeNova.getAno() == null || entidadeNova.getEstagio_trab() == null || entidadeNova.getSemestre() == null || entidadeNova.getDisciplina() == null || entidadeNova.getOrdem() == null || entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// In an alteration the lookup runs only when at least one of the six columns
				// changed; strings compare case-sensitively here.
				if ((entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab())) && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && (entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())) && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 "
				+ "FROM LY_HISTESTAGIO "
				+ "WHERE  "
				+ "LY_HISTESTAGIO.ANO = :ano "
				+ " AND  "
				+ "LY_HISTESTAGIO.ESTAGIO_TRAB = :estagio_trab "
				+ " AND  "
				+ "LY_HISTESTAGIO.SEMESTRE = :semestre "
				+ " AND  "
				+ "LY_HISTESTAGIO.DISCIPLINA = :disciplina "
				+ " AND  "
				+ "LY_HISTESTAGIO.ORDEM = :ordem "
				+ " AND  "
				+ "LY_HISTESTAGIO.ALUNO = :aluno "
			;

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ordem", entidadeNova.getOrdem());
			params.put("aluno", entidadeNova.getAluno());

			// No matching parent row aborts with the insercao or alteracao message built from
			// operacao.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_empresa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.histestagio.associado.a.histestagioempresa"));
			}
		}
	}

	/**
	 * Runs the three foreign key checks in a fixed order: EMPRESA, FUNCAO, then the LY_HISTESTAGIO
	 * parent. When several fail, the EMPRESA message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_histestagio_empresa entidadeVelha, Ly_histestagio_empresa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyHestEmprLyEmpresa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyHistestEmpLyFuncao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyHistestEmpLyHistest(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls a_APrI_LY_HISTESTAGIO_EMPRESA, when existeEP finds it, with the error slot plus all 21
	 * columns. It then overwrites every field of entidade with the values the procedure returns,
	 * so the procedure can rewrite the row image. Returns null when the procedure is absent;
	 * otherwise returns whatever the procedure put in parameter 1, which may be null. An
	 * SQLException becomes a TechneApplicationException carrying the driver message.
	 */
	@Override
	protected String executePrI(final Ly_histestagio_empresa entidade) {
		// When the procedure does not exist, the method returns before touching the connection,
		// and the entity stays as given.
		if (!existeEP("a_APrI_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-two placeholders: parameter 1 is the error text, and 2 to 22 follow the column
		// order of getDefinicaoColunas. Adding a column means extending this string, the setters,
		// the registrations and the reads together.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as SQL null and is registered below as a VARCHAR output, which
			// lets the procedure fill in its error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// Short, byte and long keys are sent as a BigDecimal built from their primitive value,
			// matching the NUMERIC registration below; ORDEM 5 is sent as BigDecimal 5. A null
			// field is sent as SQL null.
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getEmpresa());
			stmt.setString(10, entidade.getComp_seguro());
			stmt.setString(11, entidade.getApolice());
			stmt.setBigDecimal(12, entidade.getSalario());
			stmt.setString(13, entidade.getMoeda());
			stmt.setString(14, entidade.getTipo_remuneracao());
			stmt.setString(15, entidade.getExtra_curricular());
			stmt.setBigDecimal(16, entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo().longValue()) : null);
			stmt.setString(17, entidade.getSupervisor());
			stmt.setString(18, entidade.getFuncao());
			stmt.setString(19, entidade.getCargo());
			stmt.setString(20, entidade.getEmail());
			stmt.setBigDecimal(21, entidade.getCarga_horaria());
			// DATA_PROTOCOLO is sent as java.sql.Timestamp built from the same millisecond value. A
			// null date is passed as SQL null.
			stmt.setTimestamp(22, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			// Each parameter is registered for output after it is set, which makes every one
			// in-out. The registered types must agree with the setters: VARCHAR for strings,
			// NUMERIC for whole numbers, DECIMAL for the two BigDecimal columns, CHAR for
			// EXTRA_CURRICULAR and TIMESTAMP for the date.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.execute();
			// The error text is only returned, never thrown here, so the caller decides what a
			// non-null value means.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// Per JDBC, getShort and getByte return 0 when the output is SQL NULL. A null ORDEM,
			// ANO or SEMESTRE coming back is therefore stored as 0; CHAVE and PROTOCOLO keep null.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			// getObject is checked first, so a SQL NULL CHAVE output stays null instead of
			// becoming the 0 that getLong alone would give.
			entidade.setChave(stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setEmpresa(stmt.getString(9));
			entidade.setComp_seguro(stmt.getString(10));
			entidade.setApolice(stmt.getString(11));
			entidade.setSalario(stmt.getBigDecimal(12));
			entidade.setMoeda(stmt.getString(13));
			entidade.setTipo_remuneracao(stmt.getString(14));
			entidade.setExtra_curricular(stmt.getString(15));
			entidade.setProtocolo(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setSupervisor(stmt.getString(17));
			entidade.setFuncao(stmt.getString(18));
			entidade.setCargo(stmt.getString(19));
			entidade.setEmail(stmt.getString(20));
			entidade.setCarga_horaria(stmt.getBigDecimal(21));
			// getTimestamp reads a parameter registered as TIMESTAMP and stores a
			// java.sql.Timestamp in the entity.
			entidade.setData_protocolo(stmt.getTimestamp(22));
		} catch(SQLException e) {
			// Both branches throw a TechneApplicationException with e.getMessage(); the SQL error
			// code does not change what the caller receives.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Reached only after a successful call, so erro holds the value the procedure returned in
		// parameter 1, not the initial empty string.
		return erro;
	}

	/**
	 * Uses the same call shape as executePrI, against a_APoI_LY_HISTESTAGIO_EMPRESA, but only
	 * parameter 1 is an output. The entity is passed in and left unchanged. Returns the
	 * procedure's error text, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(final Ly_histestagio_empresa entidade) {
		String erro = null;
		if (!existeEP("a_APoI_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		erro = "";
		// Parameters 2 to 22 are input-only here, but their order must still match the procedure's
		// signature, column by column as in getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);//erro
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getEmpresa());
			stmt.setString(10, entidade.getComp_seguro());
			stmt.setString(11, entidade.getApolice());
			stmt.setBigDecimal(12, entidade.getSalario());
			stmt.setString(13, entidade.getMoeda());
			stmt.setString(14, entidade.getTipo_remuneracao());
			stmt.setString(15, entidade.getExtra_curricular());
			stmt.setBigDecimal(16, entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo().longValue()) : null);
			stmt.setString(17, entidade.getSupervisor());
			stmt.setString(18, entidade.getFuncao());
			stmt.setString(19, entidade.getCargo());
			stmt.setString(20, entidade.getEmail());
			stmt.setBigDecimal(21, entidade.getCarga_horaria());
			stmt.setTimestamp(22, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			// Only the error slot is registered for output; no field is read back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_HISTESTAGIO_EMPRESA with 43 parameters: the error slot, the old row image in
	 * 2 to 22, and the new image in 23 to 43. Only parameter 1 and the new-image positions are
	 * outputs, so the procedure can adjust entidadeNova while entidadeVelha stays as given. The
	 * method receives the new entity first, but the old one is bound first.
	 */
	@Override
	protected String executePrU(final Ly_histestagio_empresa entidadeNova, final Ly_histestagio_empresa entidadeVelha) {
		String erro = null;
		if (!existeEP("a_APrU_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		erro = "";
		// Each image block follows the getDefinicaoColunas order. A new-image position is the old
		// position plus 21; for example, ORDEM sits at 3 and 24 and DATA_PROTOCOLO at 22 and 43.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);//erro
			// The old image is bound from entidadeVelha with the same conversions as executePrI,
			// so a null numeric key reaches the procedure as SQL null.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(9, entidadeVelha.getEmpresa());
			stmt.setString(10, entidadeVelha.getComp_seguro());
			stmt.setString(11, entidadeVelha.getApolice());
			stmt.setBigDecimal(12, entidadeVelha.getSalario());
			stmt.setString(13, entidadeVelha.getMoeda());
			stmt.setString(14, entidadeVelha.getTipo_remuneracao());
			stmt.setString(15, entidadeVelha.getExtra_curricular());
			stmt.setBigDecimal(16, entidadeVelha.getProtocolo() != null ? new BigDecimal(entidadeVelha.getProtocolo().longValue()) : null);
			stmt.setString(17, entidadeVelha.getSupervisor());
			stmt.setString(18, entidadeVelha.getFuncao());
			stmt.setString(19, entidadeVelha.getCargo());
			stmt.setString(20, entidadeVelha.getEmail());
			stmt.setBigDecimal(21, entidadeVelha.getCarga_horaria());
			stmt.setTimestamp(22, entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null);
			// The new image starts at position 23, from entidadeNova.
			stmt.setString(23, entidadeNova.getAluno());
			stmt.setBigDecimal(24, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(27, entidadeNova.getDisciplina());
			stmt.setString(28, entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(29, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(30, entidadeNova.getEmpresa());
			stmt.setString(31, entidadeNova.getComp_seguro());
			stmt.setString(32, entidadeNova.getApolice());
			stmt.setBigDecimal(33, entidadeNova.getSalario());
			stmt.setString(34, entidadeNova.getMoeda());
			stmt.setString(35, entidadeNova.getTipo_remuneracao());
			stmt.setString(36, entidadeNova.getExtra_curricular());
			stmt.setBigDecimal(37, entidadeNova.getProtocolo() != null ? new BigDecimal(entidadeNova.getProtocolo().longValue()) : null);
			stmt.setString(38, entidadeNova.getSupervisor());
			stmt.setString(39, entidadeNova.getFuncao());
			stmt.setString(40, entidadeNova.getCargo());
			stmt.setString(41, entidadeNova.getEmail());
			stmt.setBigDecimal(42, entidadeNova.getCarga_horaria());
			stmt.setTimestamp(43, entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null);
			// Only parameter 1 and positions 23 to 43 are registered, so the old block is
			// input-only and is never copied back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.CHAR);
			stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(43, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The reads mirror the registrations: the value at position n + 21 goes back into the
			// new entity's field at position n.
			entidadeNova.setAluno(stmt.getString(23));
			// As in executePrI, a SQL NULL key output here becomes 0 in entidadeNova; PROTOCOLO
			// keeps null.
			entidadeNova.setOrdem(stmt.getShort(24));
			entidadeNova.setAno(stmt.getShort(25));
			entidadeNova.setSemestre(stmt.getByte(26));
			entidadeNova.setDisciplina(stmt.getString(27));
			entidadeNova.setEstagio_trab(stmt.getString(28));
			entidadeNova.setChave(stmt.getLong(29));
			entidadeNova.setEmpresa(stmt.getString(30));
			entidadeNova.setComp_seguro(stmt.getString(31));
			entidadeNova.setApolice(stmt.getString(32));
			entidadeNova.setSalario(stmt.getBigDecimal(33));
			entidadeNova.setMoeda(stmt.getString(34));
			entidadeNova.setTipo_remuneracao(stmt.getString(35));
			entidadeNova.setExtra_curricular(stmt.getString(36));
			entidadeNova.setProtocolo(stmt.getObject(37) == null ? null : stmt.getLong(37));
			entidadeNova.setSupervisor(stmt.getString(38));
			entidadeNova.setFuncao(stmt.getString(39));
			entidadeNova.setCargo(stmt.getString(40));
			entidadeNova.setEmail(stmt.getString(41));
			entidadeNova.setCarga_horaria(stmt.getBigDecimal(42));
			entidadeNova.setData_protocolo(stmt.getTimestamp(43));
		} catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Binds the same 43 values as executePrU, old image first, to a_APoU_LY_HISTESTAGIO_EMPRESA.
	 * Only the error text comes back, and neither entity is modified.
	 */
	@Override
	protected String executePoU(final Ly_histestagio_empresa entidadeNova, final Ly_histestagio_empresa entidadeVelha) {
		String erro = null;
		if (!existeEP("a_APoU_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		erro = "";
		// Same 43-position layout as executePrU, so any column change must be made in both
		// methods.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);//erro
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(9, entidadeVelha.getEmpresa());
			stmt.setString(10, entidadeVelha.getComp_seguro());
			stmt.setString(11, entidadeVelha.getApolice());
			stmt.setBigDecimal(12, entidadeVelha.getSalario());
			stmt.setString(13, entidadeVelha.getMoeda());
			stmt.setString(14, entidadeVelha.getTipo_remuneracao());
			stmt.setString(15, entidadeVelha.getExtra_curricular());
			stmt.setBigDecimal(16, entidadeVelha.getProtocolo() != null ? new BigDecimal(entidadeVelha.getProtocolo().longValue()) : null);
			stmt.setString(17, entidadeVelha.getSupervisor());
			stmt.setString(18, entidadeVelha.getFuncao());
			stmt.setString(19, entidadeVelha.getCargo());
			stmt.setString(20, entidadeVelha.getEmail());
			stmt.setBigDecimal(21, entidadeVelha.getCarga_horaria());
			stmt.setTimestamp(22, entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null);
			stmt.setString(23, entidadeNova.getAluno());
			stmt.setBigDecimal(24, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(27, entidadeNova.getDisciplina());
			stmt.setString(28, entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(29, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(30, entidadeNova.getEmpresa());
			stmt.setString(31, entidadeNova.getComp_seguro());
			stmt.setString(32, entidadeNova.getApolice());
			stmt.setBigDecimal(33, entidadeNova.getSalario());
			stmt.setString(34, entidadeNova.getMoeda());
			stmt.setString(35, entidadeNova.getTipo_remuneracao());
			stmt.setString(36, entidadeNova.getExtra_curricular());
			stmt.setBigDecimal(37, entidadeNova.getProtocolo() != null ? new BigDecimal(entidadeNova.getProtocolo().longValue()) : null);
			stmt.setString(38, entidadeNova.getSupervisor());
			stmt.setString(39, entidadeNova.getFuncao());
			stmt.setString(40, entidadeNova.getCargo());
			stmt.setString(41, entidadeNova.getEmail());
			stmt.setBigDecimal(42, entidadeNova.getCarga_horaria());
			stmt.setTimestamp(43, entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null);
			// Only the error slot is an output, so the 42 column values are input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrD_LY_HISTESTAGIO_EMPRESA for the entity being removed. As in executePrI, all 21
	 * fields are in-out and are copied back into entidade after the call, and the error text from
	 * parameter 1 is returned. Returns null when the procedure is absent.
	 */
	@Override
	protected String executePrD(final Ly_histestagio_empresa entidade) {
		if (!existeEP("a_APrD_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 22-position layout and numeric conversions as executePrI.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getEmpresa());
			stmt.setString(10, entidade.getComp_seguro());
			stmt.setString(11, entidade.getApolice());
			stmt.setBigDecimal(12, entidade.getSalario());
			stmt.setString(13, entidade.getMoeda());
			stmt.setString(14, entidade.getTipo_remuneracao());
			stmt.setString(15, entidade.getExtra_curricular());
			stmt.setBigDecimal(16, entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo().longValue()) : null);
			stmt.setString(17, entidade.getSupervisor());
			stmt.setString(18, entidade.getFuncao());
			stmt.setString(19, entidade.getCargo());
			stmt.setString(20, entidade.getEmail());
			stmt.setBigDecimal(21, entidade.getCarga_horaria());
			stmt.setTimestamp(22, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			// Every position is registered as in-out with the same types as executePrI, so the
			// procedure may change the row image it receives.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.execute();
			// The error text is read first, then the 21 fields are copied back in
			// getDefinicaoColunas order.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// SQL NULL key outputs become 0 here, just as in executePrI; PROTOCOLO keeps null.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setChave(stmt.getLong(8));
			entidade.setEmpresa(stmt.getString(9));
			entidade.setComp_seguro(stmt.getString(10));
			entidade.setApolice(stmt.getString(11));
			entidade.setSalario(stmt.getBigDecimal(12));
			entidade.setMoeda(stmt.getString(13));
			entidade.setTipo_remuneracao(stmt.getString(14));
			entidade.setExtra_curricular(stmt.getString(15));
			entidade.setProtocolo(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setSupervisor(stmt.getString(17));
			entidade.setFuncao(stmt.getString(18));
			entidade.setCargo(stmt.getString(19));
			entidade.setEmail(stmt.getString(20));
			entidade.setCarga_horaria(stmt.getBigDecimal(21));
			entidade.setData_protocolo(stmt.getTimestamp(22));
		} catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Binds the removed entity to a_APoD_LY_HISTESTAGIO_EMPRESA and returns only its error text,
	 * leaving the entity untouched. Returns null when the procedure is absent.
	 */
	@Override
	protected String executePoD(final Ly_histestagio_empresa entidade) {
		String erro = null;
		if (!existeEP("a_APoD_LY_HISTESTAGIO_EMPRESA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);//erro
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getEmpresa());
			stmt.setString(10, entidade.getComp_seguro());
			stmt.setString(11, entidade.getApolice());
			stmt.setBigDecimal(12, entidade.getSalario());
			stmt.setString(13, entidade.getMoeda());
			stmt.setString(14, entidade.getTipo_remuneracao());
			stmt.setString(15, entidade.getExtra_curricular());
			stmt.setBigDecimal(16, entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo().longValue()) : null);
			stmt.setString(17, entidade.getSupervisor());
			stmt.setString(18, entidade.getFuncao());
			stmt.setString(19, entidade.getCargo());
			stmt.setString(20, entidade.getEmail());
			stmt.setBigDecimal(21, entidade.getCarga_horaria());
			stmt.setTimestamp(22, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			// As in the other Po variants, only parameter 1 is an output.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Holds the procedure's parameter-1 text after a successful call; failures have already
		// left through the exception.
		return erro;
	}


}
