/*
 * Holds the table-specific rules that the generic ServicoDAO machinery applies to
 * LY_TURMA_DOCENTE. A row in that table pairs a NUM_FUNC with a class, and the class is identified
 * by DISCIPLINA, TURMA, ANO and PERIODO. validarCampos checks each entity for required fields and
 * field sizes. validarPrimaryKey checks that the row exists before a removal or a change.
 * validarForeignKey checks that the referenced LY_DOCENTE and LY_TURMA rows exist. Every failure
 * throws LyceumException with text from getErrorMessage. The execute* hooks call optional stored
 * procedures of the matching a_AP* names, binding every column positionally and returning the
 * error text the procedure writes into parameter 1.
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
import techne.lyceum.nucleo.tabela.Ly_turma_docente;

/**
 * Supplies the table name, the column metadata, the validations and the stored-procedure hooks
 * that ServicoDAO works with for Ly_turma_docente entities.
 */
public abstract class ServicoTurmaDocenteDAOBase extends ServicoDAO<Ly_turma_docente>
{
	/**
	 * The same table-name suffix appears in every stored procedure name called below.
	 */
	public String getTabela()
	{
		return "LY_TURMA_DOCENTE";
	}

	/**
	 * Builds a new list of twelve column descriptors on every call. Each descriptor is a DataMap
	 * with nomeColuna, tipoColuna and tamanhoColuna. The sizes mirror the limits that
	 * validarTamanhoCampos enforces: 15 for NUM_FUNC; 20 for DISCIPLINA, TURMA and USUARIO; 4 for
	 * ANO; 2 for PERIODO; 2000 for OBSERVACAO; and 10 for CARGA_HOR and CHAVE.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// NUM_FUNC is the value that validarForeignKeyFkLyTurmaDocenteLyDocente looks up in
		// LY_DOCENTE.NUM_FUNC. It is required and is bound to the procedures as a BigDecimal.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna","NUM_FUNC");
		num_func.put("tipoColuna","T_NUMFUNC");
		num_func.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(num_func);

		// DISCIPLINA, TURMA, ANO and PERIODO together identify the LY_TURMA row that this record
		// refers to, and validarNull requires all four.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna","TURMA");
		turma.put("tipoColuna","T_CODIGO");
		turma.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turma);

		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);

		// In the turma reference check, PERIODO is compared with the LY_TURMA column SEMESTRE, not
		// with a column named PERIODO.
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna","PERIODO");
		periodo.put("tipoColuna","T_SEMESTRE2");
		periodo.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(periodo);

		// OBSERVACAO is optional. validarNull does not check it, and validarTamanhoCampos limits
		// it to 2000 characters.
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna","OBSERVACAO");
		observacao.put("tipoColuna","T_ALFAEXTRALARGE");
		observacao.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(observacao);

		// For CARGA_HOR, a size of 10 means digits of BigDecimal precision after rounding to two
		// decimals, not characters of text.
		DataMap carga_hor = new DataMap();
		carga_hor.put("nomeColuna","CARGA_HOR");
		carga_hor.put("tipoColuna","T_DECIMAL_MEDIO");
		carga_hor.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(carga_hor);

		// The date columns DT_INICIO and DT_FIM have no null or size checks in this class. They
		// reach the procedures as java.sql.Timestamp values.
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna","DT_INICIO");
		dt_inicio.put("tipoColuna","T_DATA");
		dt_inicio.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_inicio);

		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna","DT_FIM");
		dt_fim.put("tipoColuna","T_DATA");
		dt_fim.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_fim);

		// CHAVE is required only when validaIdentity is true, which is the case for removal and
		// change but not for insertion.
		DataMap chave = new DataMap();
		chave.put("nomeColuna","CHAVE");
		chave.put("tipoColuna","T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);

		// DT_ULTALT and USUARIO are optional. Only the length of USUARIO is checked, with a limit
		// of 20.
		DataMap dt_ultalt = new DataMap();
		dt_ultalt.put("nomeColuna","DT_ULTALT");
		dt_ultalt.put("tipoColuna","datetime");
		dt_ultalt.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_ultalt);

		DataMap usuario = new DataMap();
		usuario.put("nomeColuna","USUARIO");
		usuario.put("tipoColuna","T_CODIGO");
		usuario.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(usuario);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each listed key, MensagemLyceum.get is consulted
	 * first; if it returns the key itself, the lookup is treated as a miss and the built-in
	 * Portuguese text is used. Any key not listed is returned unchanged, so a misspelled key
	 * appears raw in the exception. A null chave throws NullPointerException at the first equals.
	 * Example: if MensagemLyceum.get returns the num_func key unchanged, the caller receives the
	 * fixed text for a missing num_func.
	 */
	public String getErrorMessage(String chave)
	{
		// Keys are matched in order, by exact, case-sensitive equals. A hit calls
		// MensagemLyceum.get twice: once for the test and once for the returned value.
		if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.num_func.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo num_func não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.num_func.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_func não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.disciplina.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.disciplina.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.turma.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turma não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.turma.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.ano.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.ano.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.periodo.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo periodo não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.periodo.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo periodo não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.observacao.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo observacao não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.carga_hor.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo carga_hor não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.precisao.campo.carga_hor.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo carga_hor não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.campo.chave.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.chave.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.tamanho.campo.usuario.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo usuario não permitido.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.turmadocente.nao.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TurmaDocente não cadastrado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.turmadocente.ja.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TurmaDocente já cadastrado.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.turmadocente"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Docente associado a TurmaDocente.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.turmadocente"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Docente associado a TurmaDocente.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.turmadocente"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Turma associado a TurmaDocente.";
		else if(chave.equals("lyceum.ly_turma_docente.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.turmadocente"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Turma associado a TurmaDocente.";
		else
			return chave;
	}

	//Validacao de campos NULL
	protected void validarNull(Ly_turma_docente entidade,boolean validaIdentity)
	{
		// Checks the key columns in a fixed order: NUM_FUNC, DISCIPLINA, TURMA, ANO, then PERIODO.
		// Only the first missing one is reported. What counts as missing is decided by
		// Validacoes.ehNullOuVazio.
		if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.num_func.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.disciplina.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.turma.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.ano.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.periodo.nao.informado"));

		// The CHAVE check depends on validaIdentity. Insertion passes false, so a new row may
		// arrive without CHAVE, while removal and change pass true and must carry one.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.campo.chave.nao.informado"));
	}

	//Validacao de tamanho de campos
	protected void validarTamanhoCampos(Ly_turma_docente entidade)
	{
		// Numeric fields are measured by the length of their toString text, so a minus sign counts
		// as one character. For NUM_FUNC, 999999999999999 (15 characters) passes and
		// 1000000000000000 (16) fails. A null is skipped here because validarNull deals with
		// absence.
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.num_func.nao.permitido"));

		// String fields are measured with length(). Both DISCIPLINA and TURMA accept up to 20
		// characters.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.disciplina.nao.permitido"));

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.turma.nao.permitido"));

		// ANO allows up to four characters, so 9999 passes and 12345 fails. PERIODO allows two, so
		// 12 passes and 100 fails. These bounds keep the values within the short and byte ranges
		// used when binding the procedures.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.ano.nao.permitido"));

		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.periodo.nao.permitido"));

		// OBSERVACAO may hold up to 2000 characters. A null value passes.
		if (entidade.getObservacao() != null && entidade.getObservacao().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.observacao.nao.permitido"));

		// CARGA_HOR is limited by significant digits: it is rounded half-up to two decimals,
		// trailing zeros are stripped, and more than 10 digits fails. Worked cases: 12345678.456
		// becomes 12345678.46 (10 digits) and passes. 1234567890.1 becomes 1234567890.10, then
		// 1234567890.1 (11 digits), and fails. 100 becomes 1E+2, with precision 1.
		BigDecimal number = entidade.getCarga_hor();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// The rounding produces a new local BigDecimal, so the entity's carga_hor keeps the
			// caller's exact value. The procedures bind that unrounded value.
			number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.carga_hor.nao.permitido"));

		}

		// CHAVE allows up to ten characters of its text form; for example, 9999999999 passes and
		// 10000000000 fails.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.chave.nao.permitido"));

		// USUARIO may hold up to 20 characters. This is the last size check, so errors in the
		// earlier fields are reported first.
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.tamanho.campo.usuario.nao.permitido"));
	}

	//Validar campos NULOS e campos com tamanho errados (tamanho maior que o definido no modelo)
	@Override
	protected void validarCampos(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao)
	{
		// Picks which entity to check according to the operation. Insertion checks only the new
		// entity and does not require CHAVE. Removal checks only the old entity. Change checks
		// both, the new one first, so a fault in the new values is reported before one in the old.
		// Any other operation value passes with no checks. For each entity, null checks run before
		// size checks, so a missing field is reported before an oversized one.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	//Validar se a PK existe ou nao
	@Override
	protected void validarPrimaryKey(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao)
	{
		// Primary-key existence is asked of getRepositorio().existePK for the Ly_turma_docente
		// class. Removal fails when the old entity has no PK or the PK is not found. For a change,
		// only the new entity's PK is checked, and only when it is non-null, so a null new PK
		// passes. Insertion is not checked here.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key on removal.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_turma_docente.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.turmadocente.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// Both failure paths for a change and for a removal throw the same "não cadastrado"
			// key.
			if (entidadeNova.getPK() != null)
				if(!getRepositorio().existePK(entidadeNova.getPK(),Ly_turma_docente.class))
					throw new LyceumException(getErrorMessage("lyceum.ly_turma_docente.cadastro.turmadocente.nao.cadastrado"));
		}
	}

	//Validacao de integridade referencial (chaves estrangeiras)
	protected void validarForeignKeyFkLyTurmaDocenteLyDocente(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao)
	{
		// Runs only for insertion and change. The query is skipped when the new NUM_FUNC is null,
		// leaving that case to validarNull. It is also skipped when a change keeps the old
		// NUM_FUNC, so the database is queried only for a new or changed value.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getNum_func() == null)
				return;
			else if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
					return;
			//verificar se Docente existe
			StringBuilder query = new StringBuilder();
			// Only existence matters, so the query selects a constant. The named parameter
			// :num_func is filled from the params map that existeRegistroSql receives.
			query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE ");
			query.append("WHERE  LY_DOCENTE.NUM_FUNC = :num_func ");

			// The map keys must match the placeholder names in the query text exactly.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());

			// The message key is built from operacao.toString() in lower case. An operation whose
			// text is INSERCAO yields the key
			// ...cadastro.insercao.nao.permitida.nao.existe.docente..., which getErrorMessage
			// knows, as it knows the alteracao form. Any other text would not match a key and
			// would come back unchanged.
			if(!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turma_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.turmadocente").toString()));
		}
	}

	protected void validarForeignKeyFkLyTurmaDocenteLyTurma(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao)
	{
		// Follows the same pattern as the docente check, but for the four-column reference to
		// LY_TURMA.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// The query runs only when all four parts of the reference are present; if any is null
			// it is skipped. For a change, it is skipped only when all four parts equal the old
			// entity's values, so altering any single part triggers it.
			if(entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null)
				return;
			else if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getTurma().equals(entidadeVelha.getTurma())
						&&	entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
						&&	entidadeNova.getAno().equals(entidadeVelha.getAno())
						&&	entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
					return;
			//verificar se Turma existe
			StringBuilder query = new StringBuilder();
			// TURMA, DISCIPLINA and ANO match columns of the same name, while the entity's PERIODO
			// is matched against LY_TURMA.SEMESTRE.
			query.append(" SELECT DISTINCT 1 FROM LY_TURMA ");
			query.append("WHERE  LY_TURMA.TURMA = :turma ");
			query.append(" AND  LY_TURMA.DISCIPLINA = :disciplina ");
			query.append(" AND  LY_TURMA.ANO = :ano ");
			query.append(" AND  LY_TURMA.SEMESTRE = :periodo ");

			// There are four named parameters, one per placeholder. They are bound by name, so the
			// order of the put calls does not matter.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());

			// The key is built as in the docente check but ends in turma.associado.a.turmadocente.
			// Its two known forms are insercao and alteracao.
			if(!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turma_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.turmadocente").toString()));
		}
	}

	@Override
	protected void validarForeignKey(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao)
	{
		// The docente check runs before the turma check. When both references are missing, the
		// docente message is the one thrown.
		validarForeignKeyFkLyTurmaDocenteLyDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyTurmaDocenteLyTurma(entidadeVelha, entidadeNova, operacao);

	}

	//Chama a procedure a_APrI_LY_TURMA_DOCENTE, se existir
	@Override
	protected String executePrI(Ly_turma_docente entidade)
	{
		// Returns null without preparing a call when existeEP reports no procedure of this name.
		// Otherwise it returns whatever the procedure left in parameter 1, which may itself be
		// null.
		if(!existeEP("a_APrI_LY_TURMA_DOCENTE"))
			return null;
		// Only the CallableStatement is closed, by try-with-resources. The connection taken from
		// getRepositorio() is left open.
		Connection conn = getRepositorio().getConnection();
		// When execute succeeds, getString(1) overwrites this initial empty string, and any
		// SQLException throws instead. So the empty string itself is never returned.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// There are thirteen placeholders: the error text first, then the twelve columns in
			// the order of getDefinicaoColunas. The procedure's parameter list must follow this
			// same order, because binding is purely positional.
			// Parameter 1 goes in as null and is also registered as an output, so the procedure
			// can hand back error text through it. That text is what this method returns.
			stmt.setString(1, null);
			// NUM_FUNC and CHAVE go through longValue into BigDecimal, and a null stays null,
			// which binds SQL NULL.
			stmt.setBigDecimal(2,entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma());
			// ANO is narrowed with shortValue and PERIODO with byteValue before binding. Values
			// within the four- and two-character limits of validarTamanhoCampos fit in those
			// ranges.
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidade.getObservacao());
			// CARGA_HOR is bound as the entity holds it, not in the rounded form used by the size
			// check.
			stmt.setBigDecimal(8,entidade.getCarga_hor());
			// Dates are passed through getTime() into java.sql.Timestamp, and a null date stays
			// null.
			stmt.setTimestamp(9,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(10,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setBigDecimal(11,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setTimestamp(12,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(13,entidade.getUsuario());
			// Every position is also registered as an output, so the procedure can rewrite the
			// whole row. The second argument is a java.sql.Types code: 12 is VARCHAR, 2 is
			// NUMERIC, 3 is DECIMAL and 93 is TIMESTAMP. Each code matches how that position was
			// bound.
			stmt.registerOutParameter(1,12);
			stmt.registerOutParameter(2,2);
			stmt.registerOutParameter(3,12);
			stmt.registerOutParameter(4,12);
			stmt.registerOutParameter(5,2);
			stmt.registerOutParameter(6,2);
			stmt.registerOutParameter(7,12);
			stmt.registerOutParameter(8,3);
			stmt.registerOutParameter(9,93);
			stmt.registerOutParameter(10,93);
			stmt.registerOutParameter(11,2);
			stmt.registerOutParameter(12,93);
			stmt.registerOutParameter(13,12);
			// After execution, parameter 1 holds the error text and positions 2 to 13 are copied
			// back into entidade. Every field is replaced by what the procedure returned, even one
			// it did not touch.
			stmt.execute();
			erro = stmt.getString(1);
			// getLong, getShort and getByte return 0 when the procedure leaves an SQL NULL, so a
			// null num_func, ano, periodo or chave comes back as 0 rather than null. The getString,
			// getBigDecimal and getTimestamp reads keep null as null.
			entidade.setNum_func(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setPeriodo(stmt.getByte(6));
			entidade.setObservacao(stmt.getString(7));
			entidade.setCarga_hor(stmt.getBigDecimal(8));
			entidade.setDt_inicio(stmt.getTimestamp(9));
			entidade.setDt_fim(stmt.getTimestamp(10));
			entidade.setChave(stmt.getLong(11));
			entidade.setDt_ultalt(stmt.getTimestamp(12));
			entidade.setUsuario(stmt.getString(13));
		}
		catch(SQLException e)
		{
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// with only its message. The original exception is not passed along as a cause.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// The caller receives the procedure's error text unchanged. This method does not interpret
		// it.
		return erro;
	}

        //Chama a procedure a_APoI_LY_TURMA_DOCENTE, se existir
        @Override
        protected String executePoI(Ly_turma_docente entidade)
        {
                        // Binds the same thirteen positions as executePrI. Only parameter 1 is
                        // registered as an output, so entidade is not changed. The result is the
                        // procedure's error text, or null when existeEP finds no such procedure.
                        if(!existeEP("a_APoI_LY_TURMA_DOCENTE"))
                                return null;
                        Connection conn = getRepositorio().getConnection();
                        String erro = "";
                        // The placeholder count must stay at thirteen: the error text first, then
                        // the twelve columns in getDefinicaoColunas order.
                        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                        {
                                        stmt.setString(1, null);
                                        stmt.setBigDecimal(2,entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
                                        stmt.setString(3,entidade.getDisciplina());
                                        stmt.setString(4,entidade.getTurma());
                                        stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                                        stmt.setString(7,entidade.getObservacao());
                                        stmt.setBigDecimal(8,entidade.getCarga_hor());
                                        stmt.setTimestamp(9,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(10,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(11,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                                        stmt.setTimestamp(12,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
                                        stmt.setString(13,entidade.getUsuario());
                                        // Because only the error slot is an output, nothing else
                                        // is read back after execute.
                                        stmt.registerOutParameter(1,12);
                                        stmt.execute();
                                        erro = stmt.getString(1);
                        }
                        catch(SQLException e)
                        {
                                        // Every SQLException becomes a TechneApplicationException
                                        // carrying its message, as in the other hooks.
                                        if(e.getErrorCode() > 50000)
                                                        throw new TechneApplicationException(e.getMessage());
                                        else
                                                        throw new TechneApplicationException(e.getMessage());
                        }
                        return erro;
        }

        //Chama a procedure a_APrU_LY_TURMA_DOCENTE, se existir
        @Override
        protected String executePrU(Ly_turma_docente entidadeNova,Ly_turma_docente entidadeVelha)
        {				
                        // The Java parameters arrive as the new entity then the old one, but the
                        // procedure receives the old row in positions 2 to 13 and the new row in
                        // 14 to 25. Each block follows getDefinicaoColunas order. The method
                        // returns null when existeEP finds no such procedure.
                        if(!existeEP("a_APrU_LY_TURMA_DOCENTE"))
                                return null;
                        Connection conn = getRepositorio().getConnection();
                        String erro = "";
                        // There are twenty-five placeholders: one for the error text and two
                        // blocks of twelve columns.
                        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                        {
                                        stmt.setString(1, null);
                                        // The old-row block is input only. Its values are never
                                        // read back, so entidadeVelha is left as passed in.
                                        stmt.setBigDecimal(2,entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
                                        stmt.setString(3,entidadeVelha.getDisciplina());
                                        stmt.setString(4,entidadeVelha.getTurma());
                                        stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(6,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
                                        stmt.setString(7,entidadeVelha.getObservacao());
                                        stmt.setBigDecimal(8,entidadeVelha.getCarga_hor());
                                        stmt.setTimestamp(9,entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(10,entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(11,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
                                        stmt.setTimestamp(12,entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
                                        stmt.setString(13,entidadeVelha.getUsuario());
                                        // The new-row block uses the same conversions as the old
                                        // one: widening through longValue, shortValue and
                                        // byteValue into BigDecimal, and dates through getTime
                                        // into Timestamp.
                                        stmt.setBigDecimal(14,entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
                                        stmt.setString(15,entidadeNova.getDisciplina());
                                        stmt.setString(16,entidadeNova.getTurma());
                                        stmt.setBigDecimal(17,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(18,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
                                        stmt.setString(19,entidadeNova.getObservacao());
                                        stmt.setBigDecimal(20,entidadeNova.getCarga_hor());
                                        stmt.setTimestamp(21,entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(22,entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(23,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
                                        stmt.setTimestamp(24,entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
                                        stmt.setString(25,entidadeNova.getUsuario());
                                        // Besides parameter 1, only positions 14 to 25 are
                                        // registered as outputs, with the same java.sql.Types
                                        // codes as in executePrI.
                                        stmt.registerOutParameter(1,12);
                                        stmt.registerOutParameter(14,2);
                                        stmt.registerOutParameter(15,12);
                                        stmt.registerOutParameter(16,12);
                                        stmt.registerOutParameter(17,2);
                                        stmt.registerOutParameter(18,2);
                                        stmt.registerOutParameter(19,12);
                                        stmt.registerOutParameter(20,3);
                                        stmt.registerOutParameter(21,93);
                                        stmt.registerOutParameter(22,93);
                                        stmt.registerOutParameter(23,2);
                                        stmt.registerOutParameter(24,93);
                                        stmt.registerOutParameter(25,12);
                                        stmt.execute();
                                        erro = stmt.getString(1);
                                        // Read-back goes into entidadeNova alone. The
                                        // zero-for-null behaviour that executePrI describes for
                                        // getLong, getShort and getByte applies here too.
                                        entidadeNova.setNum_func(stmt.getLong(14));
                                        entidadeNova.setDisciplina(stmt.getString(15));
                                        entidadeNova.setTurma(stmt.getString(16));
                                        entidadeNova.setAno(stmt.getShort(17));
                                        entidadeNova.setPeriodo(stmt.getByte(18));
                                        entidadeNova.setObservacao(stmt.getString(19));
                                        entidadeNova.setCarga_hor(stmt.getBigDecimal(20));
                                        entidadeNova.setDt_inicio(stmt.getTimestamp(21));
                                        entidadeNova.setDt_fim(stmt.getTimestamp(22));
                                        entidadeNova.setChave(stmt.getLong(23));
                                        entidadeNova.setDt_ultalt(stmt.getTimestamp(24));
                                        entidadeNova.setUsuario(stmt.getString(25));
                        }
                        catch(SQLException e)
                        {
                                        // The SQLException is converted to
                                        // TechneApplicationException, as in the other hooks.
                                        if(e.getErrorCode() > 50000)
                                                        throw new TechneApplicationException(e.getMessage());
                                        else
                                                        throw new TechneApplicationException(e.getMessage());
                        }
                        // The error text from parameter 1 is returned without interpretation.
                        return erro;
        }

        //Chama a procedure a_APoU_LY_TURMA_DOCENTE, se existir
        @Override
        protected String executePoU(Ly_turma_docente entidadeNova,Ly_turma_docente entidadeVelha)
        {
                        // Binds the same twenty-five positions as executePrU, old row first and
                        // then new row. Only parameter 1 is an output, so neither entity is
                        // changed.
                        if(!existeEP("a_APoU_LY_TURMA_DOCENTE"))
                                return null;
                        Connection conn = getRepositorio().getConnection();
                        String erro = "";
                        // The placeholder count must match the twenty-five bindings below.
                        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                        {
                                        stmt.setString(1, null);
                                        stmt.setBigDecimal(2,entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
                                        stmt.setString(3,entidadeVelha.getDisciplina());
                                        stmt.setString(4,entidadeVelha.getTurma());
                                        stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(6,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
                                        stmt.setString(7,entidadeVelha.getObservacao());
                                        stmt.setBigDecimal(8,entidadeVelha.getCarga_hor());
                                        stmt.setTimestamp(9,entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(10,entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(11,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
                                        stmt.setTimestamp(12,entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
                                        stmt.setString(13,entidadeVelha.getUsuario());
                                        stmt.setBigDecimal(14,entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
                                        stmt.setString(15,entidadeNova.getDisciplina());
                                        stmt.setString(16,entidadeNova.getTurma());
                                        stmt.setBigDecimal(17,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(18,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
                                        stmt.setString(19,entidadeNova.getObservacao());
                                        stmt.setBigDecimal(20,entidadeNova.getCarga_hor());
                                        stmt.setTimestamp(21,entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(22,entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(23,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
                                        stmt.setTimestamp(24,entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
                                        stmt.setString(25,entidadeNova.getUsuario());
                                        // Only the error slot is registered, so after execute
                                        // nothing is read back into either entity.
                                        stmt.registerOutParameter(1,12);
                                        stmt.execute();
                                        erro = stmt.getString(1);
                        }
                        catch(SQLException e)
                        {
                                        // Any SQLException is rethrown as
                                        // TechneApplicationException with its message only.
                                        if(e.getErrorCode() > 50000)
                                                        throw new TechneApplicationException(e.getMessage());
                                        else
                                                        throw new TechneApplicationException(e.getMessage());
                        }
                        return erro;
        }

        //Chama a procedure a_APrD_LY_TURMA_DOCENTE, se existir
        @Override
        protected String executePrD(Ly_turma_docente entidade)
        {
                        // Works like executePrI: the thirteen positions are bound from entidade,
                        // all are registered as outputs, and their values are copied back into
                        // entidade. It returns null when existeEP finds no such procedure.
                        if(!existeEP("a_APrD_LY_TURMA_DOCENTE"))
                                return null;
                        Connection conn = getRepositorio().getConnection();
                        String erro = "";
                        // There are thirteen placeholders: the error text, then the twelve columns
                        // of the row being removed.
                        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                        {
                                        stmt.setString(1, null);
                                        stmt.setBigDecimal(2,entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
                                        stmt.setString(3,entidade.getDisciplina());
                                        stmt.setString(4,entidade.getTurma());
                                        stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                                        stmt.setString(7,entidade.getObservacao());
                                        stmt.setBigDecimal(8,entidade.getCarga_hor());
                                        stmt.setTimestamp(9,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(10,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(11,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                                        stmt.setTimestamp(12,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
                                        stmt.setString(13,entidade.getUsuario());
                                        // Each position gets the same java.sql.Types code as in
                                        // executePrI, so both calls stay consistent with the
                                        // column order.
                                        stmt.registerOutParameter(1,12);
                                        stmt.registerOutParameter(2,2);
                                        stmt.registerOutParameter(3,12);
                                        stmt.registerOutParameter(4,12);
                                        stmt.registerOutParameter(5,2);
                                        stmt.registerOutParameter(6,2);
                                        stmt.registerOutParameter(7,12);
                                        stmt.registerOutParameter(8,3);
                                        stmt.registerOutParameter(9,93);
                                        stmt.registerOutParameter(10,93);
                                        stmt.registerOutParameter(11,2);
                                        stmt.registerOutParameter(12,93);
                                        stmt.registerOutParameter(13,12);
                                        stmt.execute();
                                        erro = stmt.getString(1);
                                        // Copying back means any value the procedure writes
                                        // replaces the entity's field. Null numeric keys come back
                                        // as 0 through getLong, getShort and getByte.
                                        entidade.setNum_func(stmt.getLong(2));
                                        entidade.setDisciplina(stmt.getString(3));
                                        entidade.setTurma(stmt.getString(4));
                                        entidade.setAno(stmt.getShort(5));
                                        entidade.setPeriodo(stmt.getByte(6));
                                        entidade.setObservacao(stmt.getString(7));
                                        entidade.setCarga_hor(stmt.getBigDecimal(8));
                                        entidade.setDt_inicio(stmt.getTimestamp(9));
                                        entidade.setDt_fim(stmt.getTimestamp(10));
                                        entidade.setChave(stmt.getLong(11));
                                        entidade.setDt_ultalt(stmt.getTimestamp(12));
                                        entidade.setUsuario(stmt.getString(13));
                        }
                        catch(SQLException e)
                        {
                                        // The SQLException is converted to
                                        // TechneApplicationException, with the message kept and no
                                        // cause attached.
                                        if(e.getErrorCode() > 50000)
                                                        throw new TechneApplicationException(e.getMessage());
                                        else
                                                        throw new TechneApplicationException(e.getMessage());
                        }
                        return erro;
        }

        //Chama a procedure a_APoD_LY_TURMA_DOCENTE, se existir
        @Override
        protected String executePoD(Ly_turma_docente entidade)
        {
                        // Binds the same thirteen positions as executePrD, but only parameter 1 is
                        // an output, so entidade is left unchanged. It returns null when the
                        // procedure is absent.
                        if(!existeEP("a_APoD_LY_TURMA_DOCENTE"))
                                return null;
                        Connection conn = getRepositorio().getConnection();
                        String erro = "";
                        // This is the same thirteen-placeholder layout as executePrD, which the
                        // procedure's parameter list must follow.
                        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURMA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                        {
                                        stmt.setString(1, null);
                                        stmt.setBigDecimal(2,entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
                                        stmt.setString(3,entidade.getDisciplina());
                                        stmt.setString(4,entidade.getTurma());
                                        stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                                        stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
                                        stmt.setString(7,entidade.getObservacao());
                                        stmt.setBigDecimal(8,entidade.getCarga_hor());
                                        stmt.setTimestamp(9,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
                                        stmt.setTimestamp(10,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
                                        stmt.setBigDecimal(11,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                                        stmt.setTimestamp(12,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
                                        stmt.setString(13,entidade.getUsuario());
                                        // The error slot is the only registered output, and only
                                        // it is read after execute.
                                        stmt.registerOutParameter(1,12);
                                        stmt.execute();
                                        erro = stmt.getString(1);
                        }
                        catch(SQLException e)
                        {
                                        // Any SQLException becomes a TechneApplicationException
                                        // carrying its message.
                                        if(e.getErrorCode() > 50000)
                                                        throw new TechneApplicationException(e.getMessage());
                                        else
                                                        throw new TechneApplicationException(e.getMessage());
                        }
                        // The result is the procedure's error text from parameter 1, which may be
                        // null.
                        return erro;
        }

}
