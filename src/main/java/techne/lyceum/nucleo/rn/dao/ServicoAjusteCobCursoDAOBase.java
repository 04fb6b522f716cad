package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_curso;

/**
 * Abstract base typed on Ly_ajuste_cob_curso; the size limits, column list and procedure parameter
 * order below all follow the same column sequence: chave, curso, ordem, turno, curriculo, serie.
 */
public abstract class ServicoAjusteCobCursoDAOBase extends ServicoDAO<Ly_ajuste_cob_curso>{

	/**
	 * Table name used by the generic ServicoDAO machinery; the SQL strings in the foreign-key
	 * checks and procedure names repeat it literally, so a rename must touch them too.
	 */
	public String getTabela() {
		return "LY_AJUSTE_COB_CURSO";
	}

	/**
	 * Builds a fresh list of column metadata maps on each call, one per column, in the same order
	 * as procedure parameters 2 to 7. The tamanhoColuna values (10, 20, 10, 20, 20, 3) are the
	 * same limits validarTamanhoCampos enforces, so the two must be changed together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap colunaDados = null;

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "CHAVE");
		colunaDados.put("tipoColuna", "T_NUMERO");
		colunaDados.put("tamanhoColuna", 10);
		listaColunas.add(colunaDados);

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "CURSO");
		colunaDados.put("tipoColuna", "T_CODIGO");
		colunaDados.put("tamanhoColuna", 20);
		listaColunas.add(colunaDados);

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "ORDEM");
		colunaDados.put("tipoColuna", "T_NUMERO");
		colunaDados.put("tamanhoColuna", 10);
		listaColunas.add(colunaDados);

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "TURNO");
		colunaDados.put("tipoColuna", "T_CODIGO");
		colunaDados.put("tamanhoColuna", 20);
		listaColunas.add(colunaDados);

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "CURRICULO");
		colunaDados.put("tipoColuna", "T_CODIGO");
		colunaDados.put("tamanhoColuna", 20);
		listaColunas.add(colunaDados);

		colunaDados = new DataMap();
		colunaDados.put("nomeColuna", "SERIE");
		colunaDados.put("tipoColuna", "T_NUMERO_PEQUENO");
		colunaDados.put("tamanhoColuna", 3);
		listaColunas.add(colunaDados);

		// The returned list holds exactly six entries; CHAVE, CURSO and ORDEM are the fields
		// validarNull requires.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For a known key it asks MensagemLyceum first and uses
	 * that text only if it differs from the key itself, treating an echo of the key as "no
	 * translation"; otherwise the hard-coded default is returned. An unknown key is returned
	 * unchanged, so a mistyped key shows up as the raw key string rather than failing.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.campo.chave.nao.informado")) {
			// MensagemLyceum.get is called twice per hit: once for the comparison, once for the
			// return value.
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo chave não informado.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.chave.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo chave não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.campo.curso.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo curso não informado.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.campo.ordem.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Campo ordem não informado.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo ordem não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.turno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo turno não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo curriculo não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.serie.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Tamanho do campo serie não permitido.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.ajustecobcurso.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "AjusteCobCurso não cadastrado.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.ajustecobcurso.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "AjusteCobCurso já cadastrado.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Inserção não permitida: não existe Curso associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Alteração não permitida: não existe Curso associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Inserção não permitida: não existe Serie associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Alteração não permitida: não existe Serie associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.insercao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Inserção não permitida: não existe AjusteCobranca associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_ajuste_cob_curso.cadastro.alteracao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobcurso")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			else return "Alteração não permitida: não existe AjusteCobranca associado a AjusteCobCurso.";
		}else
			return chave;
	}

	/**
	 * Requires chave, curso and ordem, in that order, so a record missing several fields reports
	 * only chave first. The validaIdentity argument does not change which fields are checked.
	 */
	protected void validarNull(Ly_ajuste_cob_curso entidade, boolean validaIdentity)
	{
		// Validacoes.ehNullOuVazio decides what counts as missing for both the numeric and the
		// string fields.
		if(Validacoes.ehNullOuVazio(entidade.getChave()))
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.campo.chave.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.campo.curso.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.campo.ordem.nao.informado"));
	}

	/**
	 * Checks each non-null field against its column size; null fields pass, since required-ness is
	 * handled by validarNull. Numbers are measured by their decimal text, so a minus sign counts:
	 * serie -12 is "-12" (3 chars, accepted) while -123 is "-123" (4 chars, rejected), and chave
	 * 12345678901 (11 digits) exceeds 10.
	 */
	protected void validarTamanhoCampos(Ly_ajuste_cob_curso entidade)
	{
		if( entidade.getChave() != null && 
				entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.chave.nao.permitido"));
		if( entidade.getCurso() != null && 
				entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		if( entidade.getOrdem() != null && 
				entidade.getOrdem().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.ordem.nao.permitido"));
		if( entidade.getTurno() != null && 
				entidade.getTurno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.turno.nao.permitido"));
		if( entidade.getCurriculo() != null && 
				entidade.getCurriculo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.curriculo.nao.permitido"));
		// Serie's limit of 3 characters means any positive value above 999 is rejected here before
		// it reaches the database.
		if( entidade.getSerie() != null && 
				entidade.getSerie().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.tamanho.campo.serie.nao.permitido"));
	}

	/**
	 * Insert checks only the new entity and delete only the old one; update checks both, new
	 * first, so a bad new value is reported even when the old row is also malformed. Any other
	 * operation value performs no checks.
	 */
	@Override
	protected void validarCampos(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO){
			// On delete the new entity is not consulted at all, so it may be null.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is revalidated on update too, so an existing row with a bad stored
			// value blocks its own update.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Delete fails when the old primary key is null or absent from the repository. Update fails
	 * only for a non-null new key that does not exist; a null new key passes. Insert fails only
	 * for a non-null key that already exists, so a null key on insert is left for the database to
	 * resolve.
	 */
	@Override
	protected void validarPrimaryKey(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			// Short-circuit order matters: existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ajuste_cob_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.ajustecobcurso.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.ajustecobcurso.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_curso.class)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro.ajustecobcurso.ja.cadastrado"));
		}
	}

	/**
	 * Confirms that the new curso exists in LY_CURSO on insert or update. A null curso skips the
	 * check (validarNull already rejects it), and an update that keeps the same curso skips the
	 * query since the old value was accepted before.
	 */
	protected void validarForeignKeyFkAjCobCurCurso(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){

			if(entidadeNova.getCurso() == null){
				return;
			}

			// Uses equals on the new value, so entidadeVelha must be non-null for updates but its
			// curso may be null.
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))){
				return;
			}

			// Bound parameter :curso keeps the value out of the SQL text; the query only needs to
			// return any row for existence.
			String query = " SELECT DISTINCT 1 "
					+"FROM LY_CURSO "
					+"WHERE "
					+" LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The message key is assembled from the lower-cased operation text; the insercao
				// and alteracao variants in getErrorMessage are the ones it is built to hit, and
				// any other text falls back to the raw key.
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curso.associado.a.ajustecobcurso"));
			}
		}
	}

	/**
	 * Checks that the combination curso, serie, curriculo and turno exists as one LY_SERIE row.
	 * Because turno, curriculo and serie are optional, the check runs only when all four are set;
	 * if any is null the reference is not enforced at all.
	 */
	protected void validarForeignKeyFkAjCobCurSerie(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){

			if(entidadeNova.getCurso() == null || entidadeNova.getSerie() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null){
				return;
			}

			// On update the query is skipped only when all four values are unchanged; changing any
			// single one, e.g. only turno, triggers a full lookup with the new combination.
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) && (entidadeNova.getSerie().equals(entidadeVelha.getSerie())) && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))){
				return;
			}

			// All four columns must match the same row; matching them in separate rows does not
			// satisfy this check.
			String query = " SELECT DISTINCT 1 "
					+"FROM LY_SERIE "
					+"WHERE "
					+" LY_SERIE.CURSO = :curso "
					+" AND  LY_SERIE.SERIE = :serie "
					+" AND  LY_SERIE.CURRICULO = :curriculo "
					+" AND  LY_SERIE.TURNO = :turno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("serie", entidadeNova.getSerie());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.serie.associado.a.ajustecobcurso"));
			}
		}
	}

	/**
	 * Verifies that the new chave exists in LY_AJUSTE_COBRANCA.CHAVE, so each record must point to
	 * an existing adjustment in that table. Null chave or an unchanged chave on update skips the
	 * query.
	 */
	protected void validarForeignKeyFkAjCobCurUnidadeEns(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){

			if(entidadeNova.getChave() == null){
				return;
			}

			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getChave().equals(entidadeVelha.getChave()))){
				return;
			}

			String query = " SELECT DISTINCT 1 "
					+"FROM LY_AJUSTE_COBRANCA "
					+"WHERE "
					+" LY_AJUSTE_COBRANCA.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The chave is bound with its Java numeric type; the repository passes it to the
			// driver.
			params.put("chave", entidadeNova.getChave());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_curso.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobcurso"));
			}
		}
	}

	/**
	 * Runs the three reference checks in a fixed order: curso, then the serie combination, then
	 * chave. The first missing reference throws, so a record with both a bad curso and a bad chave
	 * reports only the curso.
	 */
	@Override
	protected void validarForeignKey(Ly_ajuste_cob_curso entidadeVelha, Ly_ajuste_cob_curso entidadeNova, OperacaoDAO operacao){
		validarForeignKeyFkAjCobCurCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkAjCobCurSerie(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkAjCobCurUnidadeEns(entidadeVelha, entidadeNova, operacao);
	}

	/* Executa a Procedure 'A_APRI_LY_AJUSTE_COB_CURSO' (antes da insercao) */
	@Override
	protected String executePrI(Ly_ajuste_cob_curso entidade) {

		// Returns null without touching the database when the before-insert procedure is not
		// present, which callers can tell apart from the empty or error string a real call
		// returns.
		if (!existeEP("a_APrI_LY_AJUSTE_COB_CURSO"))
			return null;

		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the procedure's error text out; parameters 2 to 7 are the columns in
		// getDefinicaoColunas order, each used both as input and output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Numeric fields are converted to BigDecimal and sent as SQL NULL when absent, so the
			// procedure can distinguish "no value" from zero.
			stmt.setBigDecimal(2, (entidade.getChave() != null ? (new BigDecimal(entidade.getChave())) : null));
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? (new BigDecimal(entidade.getOrdem())) : null));
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setBigDecimal(7, (entidade.getSerie() != null ? (new BigDecimal(entidade.getSerie())) : null));
			// Registering 2 to 7 as outputs lets the procedure adjust the row before it is
			// inserted; their SQL types must line up with the setters above.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			// Any SQLException is rethrown as TechneApplicationException carrying only the driver
			// message, whatever its error code.
			stmt.execute();
			// The returned string is the procedure's own error text; null or empty when it reports
			// nothing.
			erro = stmt.getString(1);
			// The entity is overwritten with whatever the procedure returned. A NULL chave or ordem
			// comes back from getLong or getShort as 0; a NULL serie stays null.
			entidade.setChave(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setOrdem(stmt.getLong(4));
			entidade.setTurno(stmt.getString(5));
			entidade.setCurriculo(stmt.getString(6));
			entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/* Executa a Procedure 'A_APOI_LY_AJUSTE_COB_CURSO' (apos a insercao) */
	@Override
	protected String executePoI(Ly_ajuste_cob_curso entidade) {

		// After-insert hook: same input layout as executePrI, but only parameter 1 is an output,
		// so the entity is never changed.
		if (!existeEP("a_APoI_LY_AJUSTE_COB_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? (new BigDecimal(entidade.getChave())) : null));
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? (new BigDecimal(entidade.getOrdem())) : null));
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setBigDecimal(7, (entidade.getSerie() != null ? (new BigDecimal(entidade.getSerie())) : null));
			// Since parameters 2 to 7 are plain inputs here, values the procedure assigns to them
			// are discarded.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/* Executa a Procedure 'A_APRU_LY_AJUSTE_COB_CURSO' (antes da atualizacao) */
	@Override
	protected String executePrU(Ly_ajuste_cob_curso entidadeNova, Ly_ajuste_cob_curso entidadeVelha) {

		// Before-update hook taking 13 parameters: the error text, then the old row in 2 to 7,
		// then the new row in 8 to 13.
		if (!existeEP("a_APrU_LY_AJUSTE_COB_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values are input only, so the procedure can read the row being replaced but
			// cannot change it.
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? (new BigDecimal(entidadeVelha.getChave())) : null));
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? (new BigDecimal(entidadeVelha.getOrdem())) : null));
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(7, (entidadeVelha.getSerie() != null ? (new BigDecimal(entidadeVelha.getSerie())) : null));
			// New values occupy 8 to 13 in the same column order as the old ones, offset by six.
			stmt.setBigDecimal(8, (entidadeNova.getChave() != null ? (new BigDecimal(entidadeNova.getChave())) : null));
			stmt.setString(9, entidadeNova.getCurso());
			stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? (new BigDecimal(entidadeNova.getOrdem())) : null));
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getCurriculo());
			stmt.setBigDecimal(13, (entidadeNova.getSerie() != null ? (new BigDecimal(entidadeNova.getSerie())) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-row slots are registered as outputs, so only entidadeNova receives the
			// procedure's adjustments.
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity takes the procedure's values. A NULL chave or ordem becomes 0 through
			// getLong or getShort; serie keeps null.
			entidadeNova.setChave(stmt.getLong(8));
			entidadeNova.setCurso(stmt.getString(9));
			entidadeNova.setOrdem(stmt.getLong(10));
			entidadeNova.setTurno(stmt.getString(11));
			entidadeNova.setCurriculo(stmt.getString(12));
			entidadeNova.setSerie(stmt.getObject(13) == null ? null : stmt.getShort(13));
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/* Executa a Procedure 'A_APOU_LY_AJUSTE_COB_CURSO' (apos a atualizacao) */
	@Override
	protected String executePoU(Ly_ajuste_cob_curso entidadeNova, Ly_ajuste_cob_curso entidadeVelha) {

		// After-update hook: same 13-parameter layout as executePrU, but only the error text is
		// read back and neither entity is modified.
		if (!existeEP("a_APoU_LY_AJUSTE_COB_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? (new BigDecimal(entidadeVelha.getChave())) : null));
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? (new BigDecimal(entidadeVelha.getOrdem())) : null));
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(7, (entidadeVelha.getSerie() != null ? (new BigDecimal(entidadeVelha.getSerie())) : null));
			stmt.setBigDecimal(8, (entidadeNova.getChave() != null ? (new BigDecimal(entidadeNova.getChave())) : null));
			stmt.setString(9, entidadeNova.getCurso());
			stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? (new BigDecimal(entidadeNova.getOrdem())) : null));
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getCurriculo());
			stmt.setBigDecimal(13, (entidadeNova.getSerie() != null ? (new BigDecimal(entidadeNova.getSerie())) : null));
			// Registering only parameter 1 means output values for 2 to 13 are never read.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/* Executa a Procedure 'A_APRD_LY_AJUSTE_COB_CURSO' (antes da exclusao) */
	@Override
	protected String executePrD(Ly_ajuste_cob_curso entidade) {

		// Before-delete hook with the executePrI layout; its outputs overwrite the entity even
		// though the row is about to be removed, so later steps see the procedure's values.
		if (!existeEP("a_APrD_LY_AJUSTE_COB_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? (new BigDecimal(entidade.getChave())) : null));
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? (new BigDecimal(entidade.getOrdem())) : null));
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setBigDecimal(7, (entidade.getSerie() != null ? (new BigDecimal(entidade.getSerie())) : null));
			// All seven slots are registered as outputs, mirroring executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// A NULL chave or ordem becomes 0 here through getLong or getShort; serie keeps null.
			entidade.setChave(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setOrdem(stmt.getLong(4));
			entidade.setTurno(stmt.getString(5));
			entidade.setCurriculo(stmt.getString(6));
			entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/* Executa a Procedure 'A_APOD_LY_AJUSTE_COB_CURSO' (apos a exclusao) */
	@Override
	protected String executePoD(Ly_ajuste_cob_curso entidade) {

		// After-delete hook: sends the deleted row's values and returns only the procedure's error
		// text.
		if (!existeEP("a_APoD_LY_AJUSTE_COB_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same seven-parameter call shape as the other single-entity hooks; only parameter 1 is
		// read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AJUSTE_COB_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? (new BigDecimal(entidade.getChave())) : null));
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? (new BigDecimal(entidade.getOrdem())) : null));
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setBigDecimal(7, (entidade.getSerie() != null ? (new BigDecimal(entidade.getSerie())) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
