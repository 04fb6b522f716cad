/*
 * Defines the abstract data-access base for table LY_GRUPO_SERV_PERIODO, where each row ties a
 * SERVICO and GRUPO to an ANO and PERIODO with an optional CUSTO_UNITARIO. It supplies column
 * metadata, then checks an entity before it is written: required fields, field sizes, whether the
 * key exists, and whether the referenced rows exist in LY_ALUNO_SERVICO and LY_PERIODO_LETIVO.
 * Every failed check throws LyceumException, with text resolved through getErrorMessage. The
 * execute* overrides call optional stored procedures before and after insert, update and delete;
 * the "Pr" variants can rewrite the entity from the procedure's output parameters.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_serv_periodo;

public abstract class ServicoGrupoServPeriodoDAOBase extends ServicoDAO<Ly_grupo_serv_periodo> {

	public String getTabela() {
		return "LY_GRUPO_SERV_PERIODO";
	}

	/**
	 * Builds a fresh list on each call, one map per column in table order, each holding its name,
	 * type name and size. The sizes repeat the limits enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			DataMap servico = new DataMap();
			servico.put("nomeColuna", "SERVICO");
			servico.put("tipoColuna", "T_CODIGO");
			servico.put("tamanhoColuna", 20);
			listaColunas.add(servico);
		}
		{
			DataMap grupo = new DataMap();
			grupo.put("nomeColuna", "GRUPO");
			grupo.put("tipoColuna", "T_CODIGO");
			grupo.put("tamanhoColuna", 20);
			listaColunas.add(grupo);
		}
		{
			DataMap ano = new DataMap();
			ano.put("nomeColuna", "ANO");
			ano.put("tipoColuna", "T_ANO");
			ano.put("tamanhoColuna", 4);
			listaColunas.add(ano);
		}
		{
			DataMap periodo = new DataMap();
			periodo.put("nomeColuna", "PERIODO");
			periodo.put("tipoColuna", "T_SEMESTRE2");
			periodo.put("tamanhoColuna", 2);
			listaColunas.add(periodo);
		}
		{
			// Size 14 here matches the precision limit of 14 digits that validarTamanhoCampos
			// applies to CUSTO_UNITARIO.
			DataMap custo_unitario = new DataMap();
			custo_unitario.put("nomeColuna", "CUSTO_UNITARIO");
			custo_unitario.put("tipoColuna", "decimal");
			custo_unitario.put("tamanhoColuna", 14);
			listaColunas.add(custo_unitario);
		}
		return listaColunas;
	}

	/**
	 * Retorna a mensagem de MensagemLyceum para a chave, caso exista, ou o
	 * texto padrão da chave; chaves desconhecidas retornam a própria chave
	 * 
	 * @param chave
	 * @return String
	 */
	public String getErrorMessage( final String chave ) {
		// Every branch follows one rule: a MensagemLyceum result equal to the key counts as "no
		// message", so the built-in Portuguese text is used instead. The lookup runs a second time
		// when the message is found.
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.campo.servico.nao.informado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Campo servico não informado.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.servico.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Tamanho do campo servico não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.campo.grupo.nao.informado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Campo grupo não informado.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.grupo.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Tamanho do campo grupo não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.campo.ano.nao.informado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Campo ano não informado.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.ano.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Tamanho do campo ano não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.campo.periodo.nao.informado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Campo periodo não informado.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.periodo.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Tamanho do campo periodo não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.custo_unitario.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Tamanho do campo custo_unitario não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.precisao.campo.custo_unitario.nao.permitido" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Precisão do campo custo_unitario não permitido.";
		}
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.gruposervperiodo.nao.cadastrado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "GrupoServPeriodo não cadastrado.";
		}
		
		if ( chave.equals( "lyceum.ly_grupo_serv_periodo.cadastro.gruposervperiodo.ja.cadastrado" )) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "GrupoServPeriodo já cadastrado.";
		}
		if (chave.equals("lyceum.ly_grupo_serv_periodo.cadastro.insercao.nao.permitida.nao.existe.alunoservico.associado.a.gruposervperiodo")) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Inserção não permitida: não existe AlunoServico associado a GrupoServPeriodo.";

		}
		if (chave.equals("lyceum.ly_grupo_serv_periodo.cadastro.alteracao.nao.permitida.nao.existe.alunoservico.associado.a.gruposervperiodo")) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Alteração não permitida: não existe AlunoServico associado a GrupoServPeriodo.";

		}
		if (chave.equals("lyceum.ly_grupo_serv_periodo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.gruposervperiodo")) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Inserção não permitida: não existe PeriodoLetivo associado a GrupoServPeriodo.";

		}
		if (chave.equals("lyceum.ly_grupo_serv_periodo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.gruposervperiodo")) { 
			return ! chave.equals( MensagemLyceum.get( chave )) ? MensagemLyceum.get( chave ) : "Alteração não permitida: não existe PeriodoLetivo associado a GrupoServPeriodo.";

		}
		// Keys with no matching branch come back unchanged, so a misspelled key shows up verbatim
		// as the exception message.
		return chave;
	}

	/**
	 * Checks the four key columns in a fixed order and throws on the first one that is null or
	 * empty (by Validacoes.ehNullOuVazio). Only the first missing field is ever reported.
	 * CUSTO_UNITARIO is not required. The validaIdentity flag is not read here.
	 */
	protected void validarNull( Ly_grupo_serv_periodo entidade, boolean validaIdentity ) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.campo.servico.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.campo.grupo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.campo.periodo.nao.informado"));
		}
	}

	/**
	 * Limits are measured on the string form. Null fields pass, because validarNull is responsible
	 * for them. Like validarNull, it stops at the first field that fails.
	 */
	protected void validarTamanhoCampos( Ly_grupo_serv_periodo entidade ) {
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		// ANO is measured by its decimal text. For example, 2024 gives "2024" (4 characters,
		// allowed) and 12345 gives 5 characters (rejected). A minus sign counts, so -999 passes
		// but -1000 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// PERIODO allows at most two characters, so 12 passes while 100 or -10 is rejected.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		{
			BigDecimal number = entidade.getCusto_unitario();
			if ( !Validacoes.ehNullOuVazio(number) ) {
				// The value is rounded to six decimals and trailing zeros are stripped before its
				// digits are counted. For example, 123456789.1234567 becomes 123456789.123457,
				// which has 15 digits and is rejected. 12345678.1234567 becomes 12345678.123457,
				// which has 14 digits and passes. 5.500000 strips to 5.5, which has 2 digits.
				number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
				
				// Only the "tamanho" key is thrown for CUSTO_UNITARIO; the "precisao" key in
				// getErrorMessage is not raised from this class.
				if (number != null && number.precision() > 14 ) {
					throw new LyceumException(getErrorMessage("lyceum.ly_grupo_serv_periodo.cadastro.tamanho.campo.custo_unitario.nao.permitido"));
				}
			}
		}
	}

	@Override
	protected void validarCampos(Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new entity and delete checks only the old one. Update checks the
		// new entity before the old one, so errors in the new values are reported first. Any other
		// operation passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao) {
		// A delete needs a non-null key on the old entity that the repository confirms exists.
		if ( operacao == OperacaoDAO.REMOCAO ) {
			if ( entidadeVelha.getPK() == null || ! getRepositorio().existePK( entidadeVelha.getPK(), Ly_grupo_serv_periodo.class )) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_grupo_serv_periodo.cadastro.gruposervperiodo.nao.cadastrado" ));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// On update the new entity's key must already exist. Changing key columns to a
			// combination not yet in the table therefore fails here with "não cadastrado". A null
			// key skips the check.
			if ( entidadeNova.getPK() != null ) {
				if ( ! getRepositorio().existePK( entidadeNova.getPK(), Ly_grupo_serv_periodo.class )) {
					throw new LyceumException( getErrorMessage( "lyceum.ly_grupo_serv_periodo.cadastro.gruposervperiodo.nao.cadastrado" ));
				}
			}
		}
		else if( operacao == OperacaoDAO.INSERCAO ) {
			// An insert fails only if the key is already present. A null key is allowed through,
			// leaving rejection to other checks.
			if( entidadeNova.getPK() != null ){
				if( getRepositorio().existePK( entidadeNova.getPK(), Ly_grupo_serv_periodo.class )) {
					throw new LyceumException( getErrorMessage( "lyceum.ly_grupo_serv_periodo.cadastro.gruposervperiodo.ja.cadastrado" ));
				}
				
			}
			
		}
	}

	/**
	 * Makes sure the (GRUPO, SERVICO) pair of the new entity appears at least once in
	 * LY_ALUNO_SERVICO. This runs only on insert and update.
	 */
	protected void validarForeignKeyFkLyGrupoGrupoSerLyAluno(Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao ) {
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			// When either value is null the check is skipped. On update it is also skipped when
			// both values equal the old entity's, so existing rows can be edited even if the
			// referenced pair no longer exists.
			if ( entidadeNova.getGrupo() != null && entidadeNova.getServico() != null ) {
				if (operacao == OperacaoDAO.ALTERACAO) {
					if ( entidadeNova.getGrupo().equals(entidadeVelha.getGrupo()) && entidadeNova.getServico().equals(entidadeVelha.getServico()) ) {
						return;
					}
				}
			} else {
				return;
			}
			// Uses named parameters instead of concatenated values. The query only needs to say
			// whether any row matches, so existeRegistroSql gives a yes/no answer.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_ALUNO_SERVICO WHERE "); 
			query.append(" LY_ALUNO_SERVICO.GRUPO = :grupo ").append(" AND ");
			query.append(" LY_ALUNO_SERVICO.SERVICO = :servico ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			params.put("servico", entidadeNova.getServico());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key embeds the lowercased operation name. It resolves to a
				// Portuguese text only when that yields "insercao" or "alteracao", matching the
				// keys in getErrorMessage. Any other name returns the raw key as the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grupo_serv_periodo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.alunoservico.associado.a.gruposervperiodo").toString()));
			}
		}
	}

	/**
	 * Does the same as the LY_ALUNO_SERVICO check, but for the (PERIODO, ANO) pair against
	 * LY_PERIODO_LETIVO. It follows the same null-skip and unchanged-on-update rules.
	 */
	protected void validarForeignKeyFkLyGrupoPeriodoGLyPerio(Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao ) {
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPeriodo() != null && entidadeNova.getAno() != null ) {
				if (operacao == OperacaoDAO.ALTERACAO) {
					if ( entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) ) {
						return;
					}
				}
			} else {
				return;
			}
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "); 
			query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo ").append(" AND ");
			query.append(" LY_PERIODO_LETIVO.ANO = :ano ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grupo_serv_periodo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.gruposervperiodo").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey( Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao ) {
		validarForeignKeyFkLyGrupoGrupoSerLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGrupoPeriodoGLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI( Ly_grupo_serv_periodo entidade ) {
		// Returns null without touching the database when the procedure is not present (per
		// existeEP). This lets callers tell "no procedure" from an empty or null error text.
		if ( !existeEP( "a_APrI_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is an error text sent as null and read back. Parameters 2–6 carry the row in
		// SERVICO, GRUPO, ANO, PERIODO, CUSTO_UNITARIO order, and all are registered as outputs so
		// the procedure can change them.
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidade.getServico() );
				stmt.setString(3, entidade.getGrupo() );
				// ANO and PERIODO are sent as exact numerics through BigDecimal. A null field is
				// passed as SQL NULL.
				stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
				stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidade.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.DECIMAL);
			// After execution, the entity is overwritten with whatever the procedure returns, so
			// values it adjusts are the ones later written. By JDBC rules, a NULL returned for ANO
			// or PERIODO reads back as 0 through getShort/getByte.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setGrupo(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setCusto_unitario(stmt.getBigDecimal(6));
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoI( Ly_grupo_serv_periodo entidade ) {
		// The post-insert procedure gets the same six inputs, but only its error text is read. The
		// entity is not modified.
		if ( !existeEP( "a_APoI_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidade.getServico() );
				stmt.setString(3, entidade.getGrupo() );
				stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
				stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidade.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrU( Ly_grupo_serv_periodo entidadeNova, Ly_grupo_serv_periodo entidadeVelha ) {
		if ( !existeEP( "a_APrU_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameters 2–6 send the old row as inputs only. Parameters 7–11 send the new row and are
		// registered as outputs, so only entidadeNova can be rewritten by the procedure.
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidadeVelha.getServico() );
				stmt.setString(3, entidadeVelha.getGrupo() );
				stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
				stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal( entidadeVelha.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidadeVelha.getCusto_unitario() );
				stmt.setString(7, entidadeNova.getServico() );
				stmt.setString(8, entidadeNova.getGrupo() );
				stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
				stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new BigDecimal( entidadeNova.getPeriodo() ) : null );
				stmt.setBigDecimal(11, entidadeNova.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setServico(stmt.getString(7));
			entidadeNova.setGrupo(stmt.getString(8));
			// As in executePrI, a NULL returned for ANO or PERIODO arrives as 0 on the new entity.
			entidadeNova.setAno(stmt.getShort(9));
			entidadeNova.setPeriodo(stmt.getByte(10));
			entidadeNova.setCusto_unitario(stmt.getBigDecimal(11));
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoU( Ly_grupo_serv_periodo entidadeNova, Ly_grupo_serv_periodo entidadeVelha ) {
		if ( !existeEP( "a_APoU_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same old-then-new layout as executePrU, but returns only the error text and
		// leaves both entities unchanged.
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidadeVelha.getServico() );
				stmt.setString(3, entidadeVelha.getGrupo() );
				stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
				stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal( entidadeVelha.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidadeVelha.getCusto_unitario() );
				stmt.setString(7, entidadeNova.getServico() );
				stmt.setString(8, entidadeNova.getGrupo() );
				stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
				stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new BigDecimal( entidadeNova.getPeriodo() ) : null );
				stmt.setBigDecimal(11, entidadeNova.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrD( Ly_grupo_serv_periodo entidade ) {
		// The pre-delete procedure may rewrite the entity through parameters 2–6, using the same
		// layout and NULL-to-0 reading as executePrI.
		if ( !existeEP( "a_APrD_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidade.getServico() );
				stmt.setString(3, entidade.getGrupo() );
				stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
				stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidade.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setGrupo(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setCusto_unitario(stmt.getBigDecimal(6));
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoD( Ly_grupo_serv_periodo entidade ) {
		// The post-delete procedure receives the deleted row's values, and only its error text is
		// returned.
		if ( !existeEP( "a_APoD_LY_GRUPO_SERV_PERIODO" )) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_GRUPO_SERV_PERIODO(?,?,?,?,?,?)}" )) {
				stmt.setString(1, null );
				stmt.setString(2, entidade.getServico() );
				stmt.setString(3, entidade.getGrupo() );
				stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
				stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
				stmt.setBigDecimal(6, entidade.getCusto_unitario() );
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
