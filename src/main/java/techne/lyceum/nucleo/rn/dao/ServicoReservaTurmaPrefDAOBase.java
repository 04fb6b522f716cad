/*
 * Supplies the rules for the LY_RESERVA_TURMA_PREF table to the generic ServicoDAO machinery: the
 * table name and column metadata, required-field, length, primary-key and LY_TURMA-reference
 * checks, and calls to optional pre and post stored procedures for insert, update and delete.
 * Every validar method reports failure by throwing LyceumException, with the text chosen by
 * getErrorMessage. Each execute hook runs its procedure only when existeEP finds it, and returns
 * the procedure's error text from parameter 1. The pre hooks also copy the procedure's output
 * values back into the entity, so a procedure can rewrite fields before the row is written.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_reserva_turma_pref;

public abstract class ServicoReservaTurmaPrefDAOBase extends ServicoDAO<Ly_reserva_turma_pref> {

	public String getTabela() {
		return "LY_RESERVA_TURMA_PREF";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with name, domain type and size.
	 * The sizes (20, 20, 4, 2, 20, 10) are the same limits that validarTamanhoCampos enforces by
	 * hand, so changing one without the other lets the two disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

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
	
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano); 
	
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre); 
	
		DataMap turma_pref = new DataMap();
		turma_pref.put("nomeColuna", "TURMA_PREF");
		turma_pref.put("tipoColuna", "T_CODIGO");
		turma_pref.put("tamanhoColuna", 20);
		listaColunas.add(turma_pref); 
	
		DataMap vagas = new DataMap();
		vagas.put("nomeColuna", "VAGAS");
		vagas.put("tipoColuna", "T_NUMERO");
		vagas.put("tamanhoColuna", 10);
		listaColunas.add(vagas); 
	

		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. A key is resolved through MensagemLyceum first. The
	 * built-in Portuguese text is used only when that lookup returns the key unchanged, which is
	 * how an undefined message is detected here. A key not listed below is returned as it is, and
	 * a null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.disciplina.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo disciplina não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo disciplina não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.turma.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo turma não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.turma.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo turma não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.ano.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo ano não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo ano não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.semestre.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo semestre não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo semestre não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.turma_pref.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo turma_pref não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.turma_pref.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo turma_pref não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.campo.vagas.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Campo vagas não informado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.vagas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Tamanho do campo vagas não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.reservaturmapref.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "ReservaTurmaPref não cadastrado.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.reservaturmapref.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "ReservaTurmaPref já cadastrado.";
			}
		}
		// These two keys are never passed literally. validarForeignKeyFkLyResTurPrefTur builds
		// them from the lowercased operation name, so they match only when that name is "insercao"
		// or "alteracao".
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.reservaturmapref")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Inserção não permitida: não existe Turma associado a ReservaTurmaPref.";
			}
		}
		if(chave.equals("lyceum.ly_reserva_turma_pref.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.reservaturmapref")) {
			if(!chave.equals(MensagemLyceum.get(chave))) { 
				return MensagemLyceum.get(chave);			
			}
			else {
				return "Alteração não permitida: não existe Turma associado a ReservaTurmaPref.";
			}
		}

		// Unknown keys fall through, so the caller shows the raw key rather than failing.
		return chave;
	}
	
	/**
	 * Checks the six columns in declaration order and throws on the first one that is null or
	 * empty, so only one missing field is reported per call. The validaIdentity flag is not
	 * consulted in this body.
	 */
	protected void validarNull(Ly_reserva_turma_pref entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.disciplina.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTurma()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.turma.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.ano.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getSemestre()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.semestre.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTurma_pref()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.turma_pref.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getVagas()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.campo.vagas.nao.informado"));
	}
	
	/**
	 * Length is measured on the string form for numeric fields, so the limit counts characters,
	 * not magnitude. For example, ano 12345 gives "12345" with length 5, which is more than 4, and
	 * it throws. Semestre -1 gives "-1" with length 2, which is allowed. Null fields are skipped
	 * here because validarNull covers them.
	 */
	protected void validarTamanhoCampos(Ly_reserva_turma_pref entidade) {
		if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if(entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		if(entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if(entidade.getTurma_pref() != null && entidade.getTurma_pref().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.turma_pref.nao.permitido"));
		}
		if(entidade.getVagas() != null && entidade.getVagas().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.tamanho.campo.vagas.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation. An insert checks only the new row and a
	 * delete checks only the old one. An update checks the new row before the old one, so errors
	 * in the incoming data are reported first. Any other operation passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_reserva_turma_pref.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.reservaturmapref.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_reserva_turma_pref.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.reservaturmapref.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_reserva_turma_pref.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_reserva_turma_pref.cadastro.reservaturmapref.ja.cadastrado"));
		}
	}
	

	/**
	 * Makes sure that the disciplina, turma, ano and semestre of the new row name an existing
	 * LY_TURMA row. Only insert and update are checked, and a delete never reaches the query.
	 */
	protected void validarForeignKeyFkLyResTurPrefTur(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the four reference columns is null, the reference is treated as absent and
			// not checked.
			if(entidadeNova.getTurma() == null || entidadeNova.getSemestre() == null || entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null) {
				return;
			}
			// On update, the check is skipped when the referenced key is unchanged
			if(operacao == OperacaoDAO.ALTERACAO && 
				(entidadeNova.getTurma().equals(entidadeVelha.getTurma()) 
				 && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) 
				 && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) 
				 && entidadeNova.getAno().equals(entidadeVelha.getAno()))) {
				return;
			}
			// The named parameters are bound from the map below. DISTINCT 1 only tells whether at
			// least one matching row exists.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.TURMA = :turma  AND  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.ANO = :ano ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("turma", entidadeNova.getTurma());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation. For example, ALTERACAO becomes
				// "lyceum.ly_reserva_turma_pref.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.reservaturmapref",
				// which getErrorMessage recognises.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_reserva_turma_pref.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.reservaturmapref").toString()));
			}
		}		
	}

	@Override
	protected void validarForeignKey(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyResTurPrefTur(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_reserva_turma_pref entidade) {
		if (!existeEP("a_APrI_LY_RESERVA_TURMA_PREF"))
			return null;

		// The connection belongs to the repository. Try-with-resources closes only the statement
		// and leaves the connection open for later use.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text and parameters 2 to 7 carry the six columns in
		// declaration order. All seven are registered as in/out below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			// Numeric fields are sent as BigDecimal so they bind as NUMERIC, and a null field is
			// sent as SQL NULL.
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6,entidade.getTurma_pref());
			stmt.setBigDecimal(7,entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// The JDBC getShort, getByte and getLong calls return 0 for SQL NULL, so a numeric
			// column the procedure leaves null comes back as 0 in the entity.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setTurma_pref(stmt.getString(6));
			entidade.setVagas(stmt.getLong(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_reserva_turma_pref entidade) {
		if (!existeEP("a_APoI_LY_RESERVA_TURMA_PREF"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6,entidade.getTurma_pref());
			stmt.setBigDecimal(7,entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ly_reserva_turma_pref entidadeNova, Ly_reserva_turma_pref entidadeVelha) {
		if (!existeEP("a_APrU_LY_RESERVA_TURMA_PREF"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getDisciplina());
			stmt.setString(3,entidadeVelha.getTurma());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(6,entidadeVelha.getTurma_pref());
			stmt.setBigDecimal(7,entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
			stmt.setString(8,entidadeNova.getDisciplina());
			stmt.setString(9,entidadeNova.getTurma());
			stmt.setBigDecimal(10,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(11,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(12,entidadeNova.getTurma_pref());
			stmt.setBigDecimal(13,entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
			// Only the error slot and the new-row slots are outputs, so the procedure can rewrite
			// the incoming values but its changes to the old-row slots are not read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's values replace the fields of entidadeNova, so what is saved
			// afterwards is the procedure's version of the row.
			entidadeNova.setDisciplina(stmt.getString(8));
			entidadeNova.setTurma(stmt.getString(9));
			entidadeNova.setAno(stmt.getShort(10));
			entidadeNova.setSemestre(stmt.getByte(11));
			entidadeNova.setTurma_pref(stmt.getString(12));
			entidadeNova.setVagas(stmt.getLong(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_reserva_turma_pref entidadeNova, Ly_reserva_turma_pref entidadeVelha) {
		if (!existeEP("a_APoU_LY_RESERVA_TURMA_PREF"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getDisciplina());
			stmt.setString(3,entidadeVelha.getTurma());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(6,entidadeVelha.getTurma_pref());
			stmt.setBigDecimal(7,entidadeVelha.getVagas() != null ? new BigDecimal(entidadeVelha.getVagas()) : null);
			stmt.setString(8,entidadeNova.getDisciplina());
			stmt.setString(9,entidadeNova.getTurma());
			stmt.setBigDecimal(10,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(11,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(12,entidadeNova.getTurma_pref());
			stmt.setBigDecimal(13,entidadeNova.getVagas() != null ? new BigDecimal(entidadeNova.getVagas()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrD(Ly_reserva_turma_pref entidade) {
		if (!existeEP("a_APrD_LY_RESERVA_TURMA_PREF"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6,entidade.getTurma_pref());
			stmt.setBigDecimal(7,entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// As in the insert hook, SQL NULL results become 0 in these numeric fields.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setTurma_pref(stmt.getString(6));
			entidade.setVagas(stmt.getLong(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_reserva_turma_pref entidade) {
		if (!existeEP("a_APoD_LY_RESERVA_TURMA_PREF"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESERVA_TURMA_PREF(?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6,entidade.getTurma_pref());
			stmt.setBigDecimal(7,entidade.getVagas() != null ? new BigDecimal(entidade.getVagas()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in the other hooks, both branches wrap the driver's message in the same unchecked
			// application exception.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
