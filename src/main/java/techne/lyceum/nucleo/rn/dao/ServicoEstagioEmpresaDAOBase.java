/*
 * Validates and writes rows of LY_ESTAGIO_EMPRESA by overriding the table-specific methods of
 * ServicoDAO. Before a write, validarCampos checks required fields and sizes, and
 * validarPrimaryKey checks that the affected row exists. validarUniqueKey rejects a duplicate of a
 * seven-column key. validarForeignKey looks up the referenced rows in LY_FUNCAO, LY_ESTAGIO,
 * LY_CARGO and LY_EMPRESA. Every failure throws LyceumException with text resolved by
 * getErrorMessage. The execute methods call optional database procedures, one per operation,
 * passing every column; the executePr ones copy the procedure's output values back into the
 * entity, while the executePo ones return only the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;

/**
 * Abstract, so it is used through a subclass that inherits all the validation and procedure logic
 * here. It declares no fields, so each method works only from the entities and operation passed in
 * and keeps nothing between calls.
 */
public abstract class ServicoEstagioEmpresaDAOBase extends ServicoDAO<Ly_estagio_empresa> {

	/**
	 * Returns the table name as a constant; the hand-written SQL in
	 * validarUniqueKeyEstagioEmpMatriculaFk also names LY_ESTAGIO_EMPRESA literally, so a rename
	 * must touch both places.
	 */
	public String getTabela() {
		return "LY_ESTAGIO_EMPRESA";
	}

	/**
	 * Builds a new list on every call, with 21 column descriptors in the same order as procedure
	 * positions 2 to 22 used by the execute methods. The sizes match the limits enforced in
	 * validarTamanhoCampos, so a size changed here must be changed there as well, and a column
	 * added here needs matching parameters in every procedure call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each descriptor is a DataMap with three keys, nomeColuna, tipoColuna and tamanhoColuna;
		// the size is put as an int and so is stored boxed as an Integer.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);

		// ANO is sized 4, the same limit validarTamanhoCampos applies to the year's decimal text:
		// 2024 has four characters and passes, 12345 would have five and fail.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		// SEMESTRE is sized 2 and is read back from procedures as a byte, so only values from -9
		// to 99 pass the length rule: 127 renders as three characters and is rejected.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);

		DataMap estagio_trab = new DataMap();
		estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		estagio_trab.put("tipoColuna", "T_CODIGO");
		estagio_trab.put("tamanhoColuna", 20);
		listaColunas.add(estagio_trab);

		// CHAVE is numeric with size 10; it is the only one of the seven unique-key columns that
		// validarNull may accept as empty, which happens on inserts.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap empresa = new DataMap();
		empresa.put("nomeColuna", "EMPRESA");
		empresa.put("tipoColuna", "T_CODIGO");
		empresa.put("tamanhoColuna", 20);
		listaColunas.add(empresa);

		// COMP_SEGURO, MOEDA and TIPO_REMUNERACAO are the only columns described with the raw type
		// varchar, each limited to 40 characters.
		DataMap comp_seguro = new DataMap();
		comp_seguro.put("nomeColuna", "COMP_SEGURO");
		comp_seguro.put("tipoColuna", "varchar");
		comp_seguro.put("tamanhoColuna", 40);
		listaColunas.add(comp_seguro);

		DataMap apolice = new DataMap();
		apolice.put("nomeColuna", "APOLICE");
		apolice.put("tipoColuna", "T_ALFALARGE");
		apolice.put("tamanhoColuna", 100);
		listaColunas.add(apolice);

		// SALARIO's size 10 is checked as a count of significant digits after rounding to two
		// decimals, not as a string length; see validarTamanhoCampos.
		DataMap salario = new DataMap();
		salario.put("nomeColuna", "SALARIO");
		salario.put("tipoColuna", "T_DECIMAL_MEDIO");
		salario.put("tamanhoColuna", 10);
		listaColunas.add(salario);

		DataMap moeda = new DataMap();
		moeda.put("nomeColuna", "MOEDA");
		moeda.put("tipoColuna", "varchar");
		moeda.put("tamanhoColuna", 40);
		listaColunas.add(moeda);

		DataMap tipo_remuneracao = new DataMap();
		tipo_remuneracao.put("nomeColuna", "TIPO_REMUNERACAO");
		tipo_remuneracao.put("tipoColuna", "varchar");
		tipo_remuneracao.put("tamanhoColuna", 40);
		listaColunas.add(tipo_remuneracao);

		// EXTRA_CURRICULAR holds a single character, which validarTamanhoCampos enforces and the
		// procedures register as CHAR.
		DataMap extra_curricular = new DataMap();
		extra_curricular.put("nomeColuna", "EXTRA_CURRICULAR");
		extra_curricular.put("tipoColuna", "T_SIMNAO");
		extra_curricular.put("tamanhoColuna", 1);
		listaColunas.add(extra_curricular);

		DataMap protocolo = new DataMap();
		protocolo.put("nomeColuna", "PROTOCOLO");
		protocolo.put("tipoColuna", "T_NUMERO");
		protocolo.put("tamanhoColuna", 10);
		listaColunas.add(protocolo);

		DataMap supervisor = new DataMap();
		supervisor.put("nomeColuna", "SUPERVISOR");
		supervisor.put("tipoColuna", "T_ALFALARGE");
		supervisor.put("tamanhoColuna", 100);
		listaColunas.add(supervisor);

		DataMap funcao = new DataMap();
		funcao.put("nomeColuna", "FUNCAO");
		funcao.put("tipoColuna", "T_CODIGO");
		funcao.put("tamanhoColuna", 20);
		listaColunas.add(funcao);

		DataMap cargo = new DataMap();
		cargo.put("nomeColuna", "CARGO");
		cargo.put("tipoColuna", "T_CODIGO");
		cargo.put("tamanhoColuna", 20);
		listaColunas.add(cargo);

		DataMap email = new DataMap();
		email.put("nomeColuna", "EMAIL");
		email.put("tipoColuna", "T_ALFALARGE");
		email.put("tamanhoColuna", 100);
		listaColunas.add(email);

		// CARGA_HORARIA is declared with the raw type decimal and, like SALARIO, its size 10 is
		// checked as precision after rounding to two decimals.
		DataMap carga_horaria = new DataMap();
		carga_horaria.put("nomeColuna", "CARGA_HORARIA");
		carga_horaria.put("tipoColuna", "decimal");
		carga_horaria.put("tamanhoColuna", 10);
		listaColunas.add(carga_horaria);

		// DATA_PROTOCOLO is the only column validarTamanhoCampos does not check; it travels to
		// procedures as a java.sql.Timestamp.
		DataMap data_protocolo = new DataMap();
		data_protocolo.put("nomeColuna", "DATA_PROTOCOLO");
		data_protocolo.put("tipoColuna", "T_DATA");
		data_protocolo.put("tamanhoColuna", 23);
		listaColunas.add(data_protocolo);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. For each key it knows, it asks MensagemLyceum and
	 * returns that text unless it comes back identical to the key, which the code treats as no
	 * catalog entry; in that case it returns the Portuguese fallback written beside the key.
	 * Matching is exact and case-sensitive, and a null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {
		// The required-field and size keys follow the pattern
		// lyceum.ly_estagio_empresa.cadastro.[tamanho.]campo.<column>.nao.informado or
		// .nao.permitido; validarNull and validarTamanhoCampos pass these as literals, so a key
		// renamed in one place must be renamed here too.
		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo disciplina não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo disciplina não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turma não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turma não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo semestre não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo semestre não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo estagio_trab não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo estagio_trab não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo empresa não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.comp_seguro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo comp_seguro não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.apolice.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo apolice não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.salario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo salario não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.precisao.campo.salario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo salario não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.moeda.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo moeda não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.tipo_remuneracao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_remuneracao não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.extra_curricular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo extra_curricular não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.protocolo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo protocolo não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.supervisor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo supervisor não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.funcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo funcao não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.cargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cargo não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.email.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo email não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo carga_horaria não permitido.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.precisao.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo carga_horaria não permitido.";
		}

		// Used by validarPrimaryKey when the row to delete or update is not found.
		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.estagioempresa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "EstagioEmpresa não cadastrado.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.estagioempresa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "EstagioEmpresa já cadastrado.";
		}

		// Thrown by validarUniqueKeyEstagioEmpMatriculaFk; the fallback text lists the same seven
		// columns that its query compares.
		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.estagioempresa.estagioempmatriculafk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,TURMA,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO";
		}

		// The eight insert and update reference keys below are never passed as literals: the
		// validarForeignKey methods build them from operacao.toString().toLowerCase(), so they are
		// matched only when that yields insercao or alteracao.
		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Funcao associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Funcao associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.insercao.nao.permitida.nao.existe.estagio.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Estagio associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.estagio.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Estagio associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.insercao.nao.permitida.nao.existe.cargo.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Cargo associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.cargo.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Cargo associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Empresa associado a EstagioEmpresa.";
		}

		if (chave.equals("lyceum.ly_estagio_empresa.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Empresa associado a EstagioEmpresa.";
		}

		// Any other key, including one built from an operation name that matches none of the
		// branches above, comes back unchanged and becomes the message itself.
		return chave;
	}

	/*
	 * Valida campos obrigatórios
	 */
	protected void validarNull(Ly_estagio_empresa entidade, boolean validaIdentity) {
		// Checks the six always-required columns in a fixed order and throws on the first empty
		// one, so the caller sees only one message even when several fields are missing. What
		// counts as empty is decided by Validacoes.ehNullOuVazio. EMPRESA, FUNCAO, CARGO and the
		// other descriptive columns are never required here.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.aluno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.disciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.turma.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.semestre.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.estagio_trab.nao.informado"));
		}
		// CHAVE is required only when validaIdentity is true; validarCampos passes false for
		// inserts and true for deletes and updates, so a new row may arrive without CHAVE.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.campo.chave.nao.informado"));
		}
	}

	/*
	 * Valida tamanho dos campos
	 */
	protected void validarTamanhoCampos(Ly_estagio_empresa entidade) {
		// Each check is skipped for a null value, leaving absence to validarNull, and the first
		// oversized value throws. Text limits compare String.length(), which counts UTF-16 units;
		// integer columns are measured by the length of their decimal text, minus sign included.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.semestre.nao.permitido"));
		}

		if (entidade.getEstagio_trab() != null && entidade.getEstagio_trab().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		}

		// CHAVE and PROTOCOLO are measured the same way: 9999999999 has ten characters and passes,
		// 10000000000 has eleven and throws.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.chave.nao.permitido"));
		}

		if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.empresa.nao.permitido"));
		}

		if (entidade.getComp_seguro() != null && entidade.getComp_seguro().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.comp_seguro.nao.permitido"));
		}

		if (entidade.getApolice() != null && entidade.getApolice().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.apolice.nao.permitido"));
		}

		// Decimal columns are measured by significant digits rather than text length. The value is
		// rounded to two decimal places, half up, and trailing zeros are removed before
		// precision() is compared with 10. Example: 12345678.905 rounds to 12345678.91, ten
		// digits, and passes; 1234567890.5 keeps eleven digits and throws. BigDecimal is
		// immutable, so the rounded copy serves only the check and the entity keeps its original
		// value.
		BigDecimal number = entidade.getSalario();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.salario.nao.permitido"));
			}
		}

		if (entidade.getMoeda() != null && entidade.getMoeda().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.moeda.nao.permitido"));
		}

		if (entidade.getTipo_remuneracao() != null && entidade.getTipo_remuneracao().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.tipo_remuneracao.nao.permitido"));
		}

		// EXTRA_CURRICULAR accepts at most one character; an empty string passes this check.
		if (entidade.getExtra_curricular() != null && entidade.getExtra_curricular().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.extra_curricular.nao.permitido"));
		}

		if (entidade.getProtocolo() != null && entidade.getProtocolo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.protocolo.nao.permitido"));
		}

		if (entidade.getSupervisor() != null && entidade.getSupervisor().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.supervisor.nao.permitido"));
		}

		if (entidade.getFuncao() != null && entidade.getFuncao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.funcao.nao.permitido"));
		}

		if (entidade.getCargo() != null && entidade.getCargo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.cargo.nao.permitido"));
		}

		if (entidade.getEmail() != null && entidade.getEmail().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.email.nao.permitido"));
		}

		// The same variable is reused for CARGA_HORARIA, with the same rounding and ten-digit rule
		// as SALARIO.
		number = entidade.getCarga_horaria();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.tamanho.campo.carga_horaria.nao.permitido"));
			}
		}

	}

	@Override
	protected void validarCampos(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// An insert validates only the new entity, with CHAVE optional.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// A delete validates only the old entity, the row being removed, and requires its
			// CHAVE.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update validates the new values first and then the old ones, so a problem in the
			// submitted data is reported before one in the stored data. Any other operation value
			// passes this method without checks.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// A delete requires the old entity to have a key and that key to exist, through the
		// repository's existePK. An update checks the new entity's key only when it is non-null,
		// so a null key passes this method. Inserts are not checked here.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_estagio_empresa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.estagioempresa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPK() != null
				&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_estagio_empresa.class)) {
			// The same not-found message serves both the delete and the update case.
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.estagioempresa.nao.cadastrado"));
		}
	}

	/*
	 * Valida chave única estagioempmatriculafk
	 */
	protected void validarUniqueKeyEstagioEmpMatriculaFk(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked; a delete returns without querying.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// On an update where all seven key columns are unchanged, the row could only match
			// itself, so the query is skipped. A value counts as unchanged when both sides are
			// null or the old one equals the new one, ignoring case for text. Example: old ALUNO
			// a1 and new A1 with the rest equal returns here; old a1 and new null does not,
			// because equalsIgnoreCase(null) is false.
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null)
					|| (entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab())))
					&& ((entidadeVelha.getTurma() == null && entidadeNova.getTurma() == null)
							|| (entidadeVelha.getTurma() != null && entidadeVelha.getTurma().equalsIgnoreCase(entidadeNova.getTurma())))
					&& ((entidadeVelha.getChave() == null && entidadeNova.getChave() == null)
							|| (entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave())))
					&& ((entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null)
							|| (entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina())))
					&& ((entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null)
							|| (entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre())))
					&& ((entidadeVelha.getAno() == null && entidadeNova.getAno() == null)
							|| (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno())))
					&& ((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null)
							|| (entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno())))
					) {
				return;
			}

			// Returns a row when a stored record already has the same seven values. Under standard
			// SQL a comparison with a null parameter is never true, so an entity with any of these
			// fields null finds no conflict; in particular an insert whose CHAVE is still null
			// always passes.
			String query = " SELECT DISTINCT 1 "
							+ "FROM LY_ESTAGIO_EMPRESA "
							+ "WHERE  ESTAGIO_TRAB = :estagio_trab "
							+ " AND  TURMA = :turma "
							+ " AND  CHAVE = :chave "
							+ " AND  DISCIPLINA = :disciplina "
							+ " AND  SEMESTRE = :semestre "
							+ " AND  ANO = :ano "
							+ " AND  ALUNO = :aluno "
						;
			// Parameters come only from the new entity, the values about to be written.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("turma", entidadeNova.getTurma());
			params.put("chave", entidadeNova.getChave());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());

			// existeRegistroSql reports whether the query returned a row, and a hit throws the
			// duplicate-key message.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_empresa.cadastro.estagioempresa.estagioempmatriculafk.ja.cadastrado"));
			}
		}
	}

	@Override
	protected void validarUniqueKey(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// This table has a single unique key here, so the override only delegates.
		validarUniqueKeyEstagioEmpMatriculaFk(entidadeVelha, entidadeNova, operacao);
	}

	/*
	 * Valida chave estrangeira fkLyEstagioEmpLyFuncao
	 */
	protected void validarForeignKeyFkLyEstagioEmpLyFuncao(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// FUNCAO is optional: a null value skips the lookup on insert and update, and deletes are
		// never checked.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFuncao() == null) {
				return;
			}

			// On an update an unchanged FUNCAO is not looked up again. The comparison is
			// case-sensitive equals, unlike the unique-key check, so changing only its case still
			// triggers the lookup; a null old value also forces it.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFuncao().equals(entidadeVelha.getFuncao())) {
					return;
			}

			String query = " SELECT DISTINCT 1 "
							+ "FROM LY_FUNCAO "
							+ "WHERE  LY_FUNCAO.FUNCAO = :funcao "
						;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("funcao", entidadeNova.getFuncao());

			// A missing LY_FUNCAO row throws with a key built from the operation name; when
			// operacao.toString() is INSERCAO this yields
			// lyceum.ly_estagio_empresa.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.estagioempresa.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(
								"lyceum.ly_estagio_empresa.cadastro."
								.concat(operacao.toString().toLowerCase())
								.concat(".nao.permitida.nao.existe.funcao.associado.a.estagioempresa")
						)
					);
			}
		}
	}

	/*
	 * Valida chave estrangeira fkLyEstagEmpresaLyEstag
	 */
	protected void validarForeignKeyFkLyEstagEmpresaLyEstag(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// The referenced LY_ESTAGIO row is identified by six columns; if any of them is null on
		// the new entity the lookup is skipped.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAno() == null
					|| entidadeNova.getDisciplina() == null
					|| entidadeNova.getAluno() == null
					|| entidadeNova.getEstagio_trab() == null
					|| entidadeNova.getSemestre() == null
					|| entidadeNova.getTurma() == null
				) {
				return;
			}

			// An update that keeps all six values skips the lookup. Each comparison calls equals
			// on the new value, known to be non-null here; a null old value makes it false and
			// forces the lookup. Text comparison is case-sensitive.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno())
					&& entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
					&& entidadeNova.getAluno().equals(entidadeVelha.getAluno())
					&& entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab())
					&& entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
					&& entidadeNova.getTurma().equals(entidadeVelha.getTurma())
					) {
					return;
			}

			// Requires an exact match on all six columns in LY_ESTAGIO; CHAVE is not part of this
			// reference.
			String query = " SELECT DISTINCT 1 "
							+ "FROM LY_ESTAGIO "
							+ "WHERE  LY_ESTAGIO.ANO = :ano "
							+ " AND  LY_ESTAGIO.DISCIPLINA = :disciplina "
							+ " AND  LY_ESTAGIO.ALUNO = :aluno "
							+ " AND  LY_ESTAGIO.ESTAGIO_TRAB = :estagio_trab "
							+ " AND  LY_ESTAGIO.SEMESTRE = :semestre "
							+ " AND  LY_ESTAGIO.TURMA = :turma "
						;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("aluno", entidadeNova.getAluno());
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("turma", entidadeNova.getTurma());

			// No match throws the insert or update variant of the missing-Estagio message, built
			// the same way as for FUNCAO.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(
								"lyceum.ly_estagio_empresa.cadastro."
								.concat(operacao.toString().toLowerCase())
								.concat(".nao.permitida.nao.existe.estagio.associado.a.estagioempresa")
						)
					);
			}
		}
	}

	/*
	 * Valida chave estrangeira fkLyEstEmprLyCargo
	 */
	protected void validarForeignKeyFkLyEstEmprLyCargo(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// CARGO follows the same rules as FUNCAO: a null value skips, an unchanged value on update
		// skips, otherwise LY_CARGO must contain the code.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCargo() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCargo().equals(entidadeVelha.getCargo())) {
					return;
			}

			String query = " SELECT DISTINCT 1 "
							+ "FROM LY_CARGO "
							+ "WHERE  LY_CARGO.CARGO = :cargo "
						;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cargo", entidadeNova.getCargo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(
								"lyceum.ly_estagio_empresa.cadastro."
								.concat(operacao.toString().toLowerCase())
								.concat(".nao.permitida.nao.existe.cargo.associado.a.estagioempresa")
						)
					);
			}
		}
	}

	/*
	 * Valida chave estrangeira fkLyEstEmprLyEmpresa
	 */
	protected void validarForeignKeyFkLyEstEmprLyEmpresa(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// EMPRESA follows the same pattern against LY_EMPRESA; the null check matters because
		// validarNull never requires EMPRESA.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getEmpresa() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa())) {
					return;
			}

			String query = " SELECT DISTINCT 1 "
							+ "FROM LY_EMPRESA "
							+ "WHERE  LY_EMPRESA.EMPRESA = :empresa "
						;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeNova.getEmpresa());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(
								"lyceum.ly_estagio_empresa.cadastro."
								.concat(operacao.toString().toLowerCase())
								.concat(".nao.permitida.nao.existe.empresa.associado.a.estagioempresa")
						)
					);
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_estagio_empresa entidadeVelha, Ly_estagio_empresa entidadeNova, OperacaoDAO operacao) {
		// The four references are checked in this order and the first failure throws, so a row
		// with both a bad FUNCAO and a bad EMPRESA reports only FUNCAO.
		validarForeignKeyFkLyEstagioEmpLyFuncao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEstagEmpresaLyEstag(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEstEmprLyCargo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEstEmprLyEmpresa(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_estagio_empresa entidade) {
		// When the database has no procedure with this name, nothing is sent and null is returned
		// before the connection is fetched.
		if (!existeEP("a_APrI_LY_ESTAGIO_EMPRESA"))
			return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement, also when an exception is thrown.
		Connection conn = this.getRepositorio().getConnection();
		// The initial empty string is never returned: a successful call overwrites it with the
		// procedure's error text, which may be null, and any SQLException leaves the method by
		// throwing.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Positions 2 to 22 follow the column order returned by getDefinicaoColunas and must
			// match the procedure's own parameter list. Adding, removing or reordering a column
			// means changing the set, registerOutParameter and get calls together, or values land
			// in the wrong parameters.
			// Position 1 carries the procedure's error text outward. It is sent as null,
			// registered as VARCHAR and becomes the method's return value.
			stmt.setString(1, null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getDisciplina());
			stmt.setString(4,  entidade.getTurma());
			// Short, byte and long fields are widened into BigDecimal for the NUMERIC parameters;
			// for example ano 2024 is sent as BigDecimal 2024, and a null field is sent as SQL
			// NULL.
			stmt.setBigDecimal(5,  entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(6,  entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(7,  entidade.getEstagio_trab());
			stmt.setBigDecimal(8,  entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(9,  entidade.getEmpresa());
			stmt.setString(10,  entidade.getComp_seguro());
			stmt.setString(11,  entidade.getApolice());
			stmt.setBigDecimal(12,  entidade.getSalario());
			stmt.setString(13,  entidade.getMoeda());
			stmt.setString(14,  entidade.getTipo_remuneracao());
			stmt.setString(15,  entidade.getExtra_curricular());
			stmt.setBigDecimal(16,  entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo()) : null );
			stmt.setString(17,  entidade.getSupervisor());
			stmt.setString(18,  entidade.getFuncao());
			stmt.setString(19,  entidade.getCargo());
			stmt.setString(20,  entidade.getEmail());
			stmt.setBigDecimal(21,  entidade.getCarga_horaria());
			// DATA_PROTOCOLO is converted to java.sql.Timestamp from its millisecond value, so the
			// time of day is kept.
			stmt.setTimestamp(22,  entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			// Registering positions 2 to 22 as out parameters makes them in-out: the procedure may
			// rewrite any column, and the values it leaves are copied back into the entity below,
			// overwriting what the caller set.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.DECIMAL);
			stmt.registerOutParameter(22, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			// getShort and getByte return 0 when the out value is SQL NULL. A null ANO or SEMESTRE
			// therefore comes back into the entity as 0, not as null; CHAVE and PROTOCOLO keep
			// null. The matching reads in executePrU and executePrD read a null CHAVE as 0 too.
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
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
			entidade.setData_protocolo(stmt.getTimestamp(22));

		} catch (SQLException e) {
			// Both branches carry only the SQL message text into TechneApplicationException; the
			// vendor error code and the original exception are not passed on.
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_estagio_empresa entidade) {
		// Same guard as executePrI, for the procedure run with the same 22 arguments.
		if (!existeEP("a_APoI_LY_ESTAGIO_EMPRESA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Unlike executePrI, only position 1 is registered as an out parameter, so the procedure
		// receives the entity's values and the entity is left as it was.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getDisciplina());
			stmt.setString(4,  entidade.getTurma());
			stmt.setBigDecimal(5,  entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(6,  entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(7,  entidade.getEstagio_trab());
			stmt.setBigDecimal(8,  entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(9,  entidade.getEmpresa());
			stmt.setString(10,  entidade.getComp_seguro());
			stmt.setString(11,  entidade.getApolice());
			stmt.setBigDecimal(12,  entidade.getSalario());
			stmt.setString(13,  entidade.getMoeda());
			stmt.setString(14,  entidade.getTipo_remuneracao());
			stmt.setString(15,  entidade.getExtra_curricular());
			stmt.setBigDecimal(16,  entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo()) : null );
			stmt.setString(17,  entidade.getSupervisor());
			stmt.setString(18,  entidade.getFuncao());
			stmt.setString(19,  entidade.getCargo());
			stmt.setString(20,  entidade.getEmail());
			stmt.setBigDecimal(21,  entidade.getCarga_horaria());
			stmt.setTimestamp(22,  entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The procedure's error text, possibly null, is the return value.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_estagio_empresa entidadeNova, Ly_estagio_empresa entidadeVelha) {
		// The update pair takes 43 arguments: position 1 for the error text, positions 2 to 22 for
		// the old row and 23 to 43 for the new row, each in getDefinicaoColunas order. Column k of
		// that list sits at k+1 for the old row and k+22 for the new; EMPRESA, the eighth column,
		// goes to 9 and 30.
		if (!existeEP("a_APrU_LY_ESTAGIO_EMPRESA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The Java signature lists entidadeNova first, but the procedure receives the old
			// values first; swapping the two blocks would hand new values to the positions the
			// procedure reads as old.
			stmt.setString(2,  entidadeVelha.getAluno());
			stmt.setString(3,  entidadeVelha.getDisciplina());
			stmt.setString(4,  entidadeVelha.getTurma());
			stmt.setBigDecimal(5,  entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null );
			stmt.setBigDecimal(6,  entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null );
			stmt.setString(7,  entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8,  entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null );
			stmt.setString(9,  entidadeVelha.getEmpresa());
			stmt.setString(10,  entidadeVelha.getComp_seguro());
			stmt.setString(11,  entidadeVelha.getApolice());
			stmt.setBigDecimal(12,  entidadeVelha.getSalario());
			stmt.setString(13,  entidadeVelha.getMoeda());
			stmt.setString(14,  entidadeVelha.getTipo_remuneracao());
			stmt.setString(15,  entidadeVelha.getExtra_curricular());
			stmt.setBigDecimal(16,  entidadeVelha.getProtocolo() != null ? new BigDecimal(entidadeVelha.getProtocolo()) : null );
			stmt.setString(17,  entidadeVelha.getSupervisor());
			stmt.setString(18,  entidadeVelha.getFuncao());
			stmt.setString(19,  entidadeVelha.getCargo());
			stmt.setString(20,  entidadeVelha.getEmail());
			stmt.setBigDecimal(21,  entidadeVelha.getCarga_horaria());
			stmt.setTimestamp(22,  entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null );
			stmt.setString(23,  entidadeNova.getAluno());
			stmt.setString(24,  entidadeNova.getDisciplina());
			stmt.setString(25,  entidadeNova.getTurma());
			stmt.setBigDecimal(26,  entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null );
			stmt.setBigDecimal(27,  entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null );
			stmt.setString(28,  entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(29,  entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null );
			stmt.setString(30,  entidadeNova.getEmpresa());
			stmt.setString(31,  entidadeNova.getComp_seguro());
			stmt.setString(32,  entidadeNova.getApolice());
			stmt.setBigDecimal(33,  entidadeNova.getSalario());
			stmt.setString(34,  entidadeNova.getMoeda());
			stmt.setString(35,  entidadeNova.getTipo_remuneracao());
			stmt.setString(36,  entidadeNova.getExtra_curricular());
			stmt.setBigDecimal(37,  entidadeNova.getProtocolo() != null ? new BigDecimal(entidadeNova.getProtocolo()) : null );
			stmt.setString(38,  entidadeNova.getSupervisor());
			stmt.setString(39,  entidadeNova.getFuncao());
			stmt.setString(40,  entidadeNova.getCargo());
			stmt.setString(41,  entidadeNova.getEmail());
			stmt.setBigDecimal(42,  entidadeNova.getCarga_horaria());
			stmt.setTimestamp(43,  entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			// Only the new-row positions 23 to 43 are in-out, so the procedure may rewrite the new
			// values, while the old values are input only and entidadeVelha is never modified.
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.NUMERIC);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.NUMERIC);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.DECIMAL);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.CHAR);
			stmt.registerOutParameter(37, Types.NUMERIC);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.registerOutParameter(42, Types.DECIMAL);
			stmt.registerOutParameter(43, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// Each out value is copied into entidadeNova in the same order it was registered,
			// replacing the values the caller submitted.
			entidadeNova.setAluno(stmt.getString(23));
			entidadeNova.setDisciplina(stmt.getString(24));
			entidadeNova.setTurma(stmt.getString(25));
			entidadeNova.setAno(stmt.getShort(26));
			entidadeNova.setSemestre(stmt.getByte(27));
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

		} catch (SQLException e) {
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_estagio_empresa entidadeNova, Ly_estagio_empresa entidadeVelha) {
		// Uses the same 43-argument layout as executePrU with only the error slot returned, so
		// neither entity is changed.
		if (!existeEP("a_APoU_LY_ESTAGIO_EMPRESA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,  entidadeVelha.getAluno());
			stmt.setString(3,  entidadeVelha.getDisciplina());
			stmt.setString(4,  entidadeVelha.getTurma());
			stmt.setBigDecimal(5,  entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null );
			stmt.setBigDecimal(6,  entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null );
			stmt.setString(7,  entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8,  entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null );
			stmt.setString(9,  entidadeVelha.getEmpresa());
			stmt.setString(10,  entidadeVelha.getComp_seguro());
			stmt.setString(11,  entidadeVelha.getApolice());
			stmt.setBigDecimal(12,  entidadeVelha.getSalario());
			stmt.setString(13,  entidadeVelha.getMoeda());
			stmt.setString(14,  entidadeVelha.getTipo_remuneracao());
			stmt.setString(15,  entidadeVelha.getExtra_curricular());
			stmt.setBigDecimal(16,  entidadeVelha.getProtocolo() != null ? new BigDecimal(entidadeVelha.getProtocolo()) : null );
			stmt.setString(17,  entidadeVelha.getSupervisor());
			stmt.setString(18,  entidadeVelha.getFuncao());
			stmt.setString(19,  entidadeVelha.getCargo());
			stmt.setString(20,  entidadeVelha.getEmail());
			stmt.setBigDecimal(21,  entidadeVelha.getCarga_horaria());
			stmt.setTimestamp(22,  entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null );
			stmt.setString(23,  entidadeNova.getAluno());
			stmt.setString(24,  entidadeNova.getDisciplina());
			stmt.setString(25,  entidadeNova.getTurma());
			stmt.setBigDecimal(26,  entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null );
			stmt.setBigDecimal(27,  entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null );
			stmt.setString(28,  entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(29,  entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null );
			stmt.setString(30,  entidadeNova.getEmpresa());
			stmt.setString(31,  entidadeNova.getComp_seguro());
			stmt.setString(32,  entidadeNova.getApolice());
			stmt.setBigDecimal(33,  entidadeNova.getSalario());
			stmt.setString(34,  entidadeNova.getMoeda());
			stmt.setString(35,  entidadeNova.getTipo_remuneracao());
			stmt.setString(36,  entidadeNova.getExtra_curricular());
			stmt.setBigDecimal(37,  entidadeNova.getProtocolo() != null ? new BigDecimal(entidadeNova.getProtocolo()) : null );
			stmt.setString(38,  entidadeNova.getSupervisor());
			stmt.setString(39,  entidadeNova.getFuncao());
			stmt.setString(40,  entidadeNova.getCargo());
			stmt.setString(41,  entidadeNova.getEmail());
			stmt.setBigDecimal(42,  entidadeNova.getCarga_horaria());
			stmt.setTimestamp(43,  entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_estagio_empresa entidade) {
		// Uses the 22-argument layout of executePrI, filled from the row being deleted.
		if (!existeEP("a_APrD_LY_ESTAGIO_EMPRESA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getDisciplina());
			stmt.setString(4,  entidade.getTurma());
			stmt.setBigDecimal(5,  entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(6,  entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(7,  entidade.getEstagio_trab());
			stmt.setBigDecimal(8,  entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(9,  entidade.getEmpresa());
			stmt.setString(10,  entidade.getComp_seguro());
			stmt.setString(11,  entidade.getApolice());
			stmt.setBigDecimal(12,  entidade.getSalario());
			stmt.setString(13,  entidade.getMoeda());
			stmt.setString(14,  entidade.getTipo_remuneracao());
			stmt.setString(15,  entidade.getExtra_curricular());
			stmt.setBigDecimal(16,  entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo()) : null );
			stmt.setString(17,  entidade.getSupervisor());
			stmt.setString(18,  entidade.getFuncao());
			stmt.setString(19,  entidade.getCargo());
			stmt.setString(20,  entidade.getEmail());
			stmt.setBigDecimal(21,  entidade.getCarga_horaria());
			stmt.setTimestamp(22,  entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			// As in executePrI, positions 2 to 22 are in-out and their values are copied back
			// after the call, so the procedure can alter the entity the caller holds.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.DECIMAL);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.DECIMAL);
			stmt.registerOutParameter(22, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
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

		} catch (SQLException e) {
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_estagio_empresa entidade) {
		// Same 22 arguments as executePrD, but only position 1 is out, so the entity is not
		// modified.
		if (!existeEP("a_APoD_LY_ESTAGIO_EMPRESA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ESTAGIO_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getDisciplina());
			stmt.setString(4,  entidade.getTurma());
			stmt.setBigDecimal(5,  entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null );
			stmt.setBigDecimal(6,  entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null );
			stmt.setString(7,  entidade.getEstagio_trab());
			stmt.setBigDecimal(8,  entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null );
			stmt.setString(9,  entidade.getEmpresa());
			stmt.setString(10,  entidade.getComp_seguro());
			stmt.setString(11,  entidade.getApolice());
			stmt.setBigDecimal(12,  entidade.getSalario());
			stmt.setString(13,  entidade.getMoeda());
			stmt.setString(14,  entidade.getTipo_remuneracao());
			stmt.setString(15,  entidade.getExtra_curricular());
			stmt.setBigDecimal(16,  entidade.getProtocolo() != null ? new BigDecimal(entidade.getProtocolo()) : null );
			stmt.setString(17,  entidade.getSupervisor());
			stmt.setString(18,  entidade.getFuncao());
			stmt.setString(19,  entidade.getCargo());
			stmt.setString(20,  entidade.getEmail());
			stmt.setBigDecimal(21,  entidade.getCarga_horaria());
			stmt.setTimestamp(22,  entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null );

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
