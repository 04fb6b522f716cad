/*
 * Holds the base persistence rules for the LY_RECURSO_DEPENDENCIA table, supplied to the generic
 * ServicoDAO flow through overridden hooks. It defines the column metadata, a required-field
 * check, length checks, a primary-key existence check and a foreign-key check against
 * LY_DEPENDENCIA; each throws LyceumException with text resolved by getErrorMessage. validarCampos
 * decides whether the old entity, the new one or both are checked for each operation. The execute
 * methods call optional stored procedures. The ones called by executePrI, executePrU and
 * executePrD copy their output back into the entity, while those of executePoI, executePoU and
 * executePoD return only an error string.
 */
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
import techne.lyceum.nucleo.tabela.Ly_recurso_dependencia;

/**
 * Abstract and bound to Ly_recurso_dependencia; getRepositorio and existeEP are not declared here
 * and so are inherited from ServicoDAO or above.
 */
public abstract class ServicoRecursoDependenciaDAOBase extends ServicoDAO<Ly_recurso_dependencia>{

	/**
	 * Uppercase table name, the same suffix that every stored procedure name below carries.
	 */
	public String getTabela() {
		return "LY_RECURSO_DEPENDENCIA";
	}
	
	/**
	 * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes are the same limits that validarTamanhoCampos
	 * enforces. The column order matches the order of parameters 2 to 7 in the stored procedure
	 * calls, so changing a column means changing all three places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap id_recurso = new DataMap();
		id_recurso.put("nomeColuna", "ID_RECURSO");
		id_recurso.put("tipoColuna", "T_NUMERO_GRANDE");
		id_recurso.put("tamanhoColuna", 15);
		listaColunas.add(id_recurso);	
			
		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);	
			
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);	
			
		DataMap recurso = new DataMap();
		recurso.put("nomeColuna", "RECURSO");
		// RECURSO and DESCRICAO are typed as plain varchar rather than a T_ domain name like the
		// other columns.
		recurso.put("tipoColuna", "varchar");
		recurso.put("tamanhoColuna", 40);
		listaColunas.add(recurso);	
			
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);	
			
		// QUANTIDADE has size 3, which validarTamanhoCampos applies to the decimal text of the
		// value, sign included.
		DataMap quantidade = new DataMap();
		quantidade.put("nomeColuna", "QUANTIDADE");
		quantidade.put("tipoColuna", "T_NUMERO_PEQUENO");
		quantidade.put("tamanhoColuna", 3);
		listaColunas.add(quantidade);	
			
		return listaColunas;
	}	
	
	/**
	 * Resolves a message key. For each known key it first tries MensagemLyceum.get, and when that
	 * returns the key itself it falls back to a built-in Portuguese default. For example, the key
	 * ending in campo.faculdade.nao.informado yields "Campo faculdade não informado." when no
	 * other text is configured. MensagemLyceum.get is called twice on a hit, once to compare and
	 * once to return. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.campo.id_recurso.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Campo id_recurso não informado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.id_recurso.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo id_recurso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.campo.dependencia.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Campo dependencia não informado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.dependencia.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo dependencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.campo.faculdade.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Campo faculdade não informado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.faculdade.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.campo.recurso.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Campo recurso não informado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.recurso.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo recurso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.quantidade.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Tamanho do campo quantidade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.recursodependencia.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "RecursoDependencia não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.recursodependencia.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "RecursoDependencia já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.recursodependencia")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Inserção não permitida: não existe Dependencia associado a RecursoDependencia.";
			}
		} else if (chave.equals("lyceum.ly_recurso_dependencia.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.recursodependencia")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else{
				return "Alteração não permitida: não existe Dependencia associado a RecursoDependencia.";
			}
		}
		
		// Any key that matches no branch, including a runtime-built key for another operation
		// text, comes back unchanged as the message.
		return chave;
	}
	
	/**
	 * Stops at the first missing field, in the order id_recurso, dependencia, faculdade, recurso.
	 * id_recurso is checked only when validaIdentity is true, and validarCampos passes false on
	 * insertion, so a new row may arrive without an id. descricao and quantidade are never
	 * required.
	 */
	protected void validarNull(Ly_recurso_dependencia entidade, boolean validaIdentity){
		if (Validacoes.ehNullOuVazio(entidade.getId_recurso()) && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.campo.id_recurso.nao.informado"));
		} if (Validacoes.ehNullOuVazio(entidade.getDependencia())){
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.campo.dependencia.nao.informado"));
		} if (Validacoes.ehNullOuVazio(entidade.getFaculdade())){
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.campo.faculdade.nao.informado"));
		} if (Validacoes.ehNullOuVazio(entidade.getRecurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.campo.recurso.nao.informado"));
		} 	}
	

	/**
	 * Compares the string form of each value against the sizes in getDefinicaoColunas, and null
	 * fields pass. For numbers it counts the characters of toString, so a minus sign counts.
	 * quantidade 999 passes with 3 characters, while 1000 and -100 fail with 4. id_recurso
	 * 123456789012345 passes with 15 digits, and any 16-digit value fails.
	 */
	protected void validarTamanhoCampos(Ly_recurso_dependencia entidade){
		if (entidade.getId_recurso() != null && entidade.getId_recurso().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.id_recurso.nao.permitido"));
		} if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.dependencia.nao.permitido"));
		} if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.faculdade.nao.permitido"));
		} if (entidade.getRecurso() != null && entidade.getRecurso().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.recurso.nao.permitido"));
		} if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.descricao.nao.permitido"));
		} if (entidade.getQuantidade() != null && entidade.getQuantidade().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.tamanho.campo.quantidade.nao.permitido"));
		} 	
	}
	

	/**
	 * Validates the new entity on insertion, the old one on removal, and both on alteration, new
	 * first. Each side gets the null check before the length check, so a missing field is reported
	 * ahead of an oversized one. Any other operation value validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_recurso_dependencia entidadeVelha, Ly_recurso_dependencia entidadeNova, OperacaoDAO operacao) {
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
	 * Removal fails unless the old entity has a non-null PK that the repository finds. Alteration
	 * checks only when the new PK is non-null, so a null new PK passes. Insertion is not checked
	 * here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_recurso_dependencia entidadeVelha, Ly_recurso_dependencia entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_recurso_dependencia.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.recursodependencia.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_recurso_dependencia.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_recurso_dependencia.cadastro.recursodependencia.nao.cadastrado"));
			}
		}
	}

	
	/**
	 * On insertion and alteration, requires the (dependencia, faculdade) pair of the new entity to
	 * exist in LY_DEPENDENCIA; removal is never checked. The lookup is skipped when either field
	 * is null. On alteration it is also skipped when both fields equal the old values, so an
	 * unchanged reference is not queried again.
	 */
	protected void validarForeignKeyFkLyRecursoDependenciaDepend(Ly_recurso_dependencia entidadeVelha, Ly_recurso_dependencia entidadeNova ,OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getDependencia() == null || entidadeNova.getFaculdade() == null){
				// nada!
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())){
				// nada!
			} else {
				// Existence query with named parameters, so the map keys below must match
				// :dependencia and :faculdade. DISTINCT 1 only signals whether at least one row
				// exists.
				String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.DEPENDENCIA = :dependencia  AND  LY_DEPENDENCIA.FACULDADE = :faculdade ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("dependencia", entidadeNova.getDependencia());
				params.put("faculdade", entidadeNova.getFaculdade());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)){
					// Builds the message key from the lowercased operacao text. For example,
					// alteracao gives
					// lyceum.ly_recurso_dependencia.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.recursodependencia,
					// whose default text getErrorMessage supplies.
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_recurso_dependencia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.dependencia.associado.a.recursodependencia").toString()));
				} 
			} 
		}
	}

	/**
	 * Delegates to the only foreign-key check this class defines.
	 */
	@Override
	protected void validarForeignKey(Ly_recurso_dependencia entidadeVelha,
			Ly_recurso_dependencia entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyRecursoDependenciaDepend(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports that
	 * a_APrI_LY_RECURSO_DEPENDENCIA is absent. Otherwise parameter 1 is an error-text slot, sent
	 * as null and read back. Parameters 2 to 7 carry the entity's columns in getDefinicaoColunas
	 * order and are all registered as output, so the procedure's results overwrite the entity
	 * before the error text is returned.
	 */
	@Override
	protected String executePrI(Ly_recurso_dependencia entidade) {
		if (!existeEP("a_APrI_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Numeric columns are sent as BigDecimal, and a null value is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId_recurso() != null ? new BigDecimal(entidade.getId_recurso()) : null);
			stmt.setString(3, entidade.getDependencia());
			stmt.setString(4, entidade.getFaculdade());
			stmt.setString(5, entidade.getRecurso());
			stmt.setString(6, entidade.getDescricao());
			stmt.setBigDecimal(7, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);

			// Output parameters can only be read after execute returns.
			stmt.execute();

			// Returned as is. A null here is indistinguishable from the null returned when the
			// procedure does not exist.
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for an SQL NULL, so a null id_recurso coming back from the
			// procedure is stored on the entity as 0; quantidade keeps null.
			entidade.setId_recurso(stmt.getLong(2));
			entidade.setDependencia(stmt.getString(3));
			entidade.setFaculdade(stmt.getString(4));
			entidade.setRecurso(stmt.getString(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setQuantidade(stmt.getObject(7) == null ? null : stmt.getShort(7));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same seven parameters as executePrI but registers only parameter 1 as output, so
	 * the entity is not modified and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_recurso_dependencia entidade) {
		if (!existeEP("a_APoI_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_recurso() != null ? new BigDecimal(entidade.getId_recurso()) : null);
			stmt.setString(3, entidade.getDependencia());
			stmt.setString(4, entidade.getFaculdade());
			stmt.setString(5, entidade.getRecurso());
			stmt.setString(6, entidade.getDescricao());
			stmt.setBigDecimal(7, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Takes thirteen parameters. Parameter 1 is the error text, 2 to 7 are the old values as input
	 * only, and 8 to 13 are the new values. Only 1 and 8 to 13 are registered as output, so the
	 * procedure can rewrite entidadeNova but never entidadeVelha. The Java signature lists the new
	 * entity first, while the call binds the old values first.
	 */
	@Override
	protected String executePrU(Ly_recurso_dependencia entidadeNova, Ly_recurso_dependencia entidadeVelha) {
		if (!existeEP("a_APrU_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// param velho
			stmt.setBigDecimal(2, entidadeVelha.getId_recurso() != null ? new BigDecimal(entidadeVelha.getId_recurso()) : null);
			stmt.setString(3, entidadeVelha.getDependencia());
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeVelha.getRecurso());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setBigDecimal(7, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
			
			// param novo
			stmt.setBigDecimal(8, entidadeNova.getId_recurso() != null ? new BigDecimal(entidadeNova.getId_recurso()) : null);
			stmt.setString(9, entidadeNova.getDependencia());
			stmt.setString(10, entidadeNova.getFaculdade());
			stmt.setString(11, entidadeNova.getRecurso());
			stmt.setString(12, entidadeNova.getDescricao());
			stmt.setBigDecimal(13, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			
			stmt.execute();

			erro = stmt.getString(1);
			// An SQL NULL in parameter 8 becomes 0 here through getLong, unlike quantidade, which
			// is checked with getObject.
			entidadeNova.setId_recurso(stmt.getLong(8));
			entidadeNova.setDependencia(stmt.getString(9));
			entidadeNova.setFaculdade(stmt.getString(10));
			entidadeNova.setRecurso(stmt.getString(11));
			entidadeNova.setDescricao(stmt.getString(12));
			entidadeNova.setQuantidade(stmt.getObject(13) == null ? null : stmt.getShort(13));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same old and new values as executePrU but reads back only the error text, so
	 * neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_recurso_dependencia entidadeNova, Ly_recurso_dependencia entidadeVelha) {
		if (!existeEP("a_APoU_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// param velho
			stmt.setBigDecimal(2, entidadeVelha.getId_recurso() != null ? new BigDecimal(entidadeVelha.getId_recurso()) : null);
			stmt.setString(3, entidadeVelha.getDependencia());
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeVelha.getRecurso());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setBigDecimal(7, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
			
			// param novo
			stmt.setBigDecimal(8, entidadeNova.getId_recurso() != null ? new BigDecimal(entidadeNova.getId_recurso()) : null);
			stmt.setString(9, entidadeNova.getDependencia());
			stmt.setString(10, entidadeNova.getFaculdade());
			stmt.setString(11, entidadeNova.getRecurso());
			stmt.setString(12, entidadeNova.getDescricao());
			stmt.setBigDecimal(13, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Uses the same seven-parameter layout as executePrI, with every column registered as output,
	 * so the procedure's results overwrite the fields of entidade.
	 */
	@Override
	protected String executePrD(Ly_recurso_dependencia entidade) {
		if (!existeEP("a_APrD_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_recurso() != null ? new BigDecimal(entidade.getId_recurso()) : null);
			stmt.setString(3, entidade.getDependencia());
			stmt.setString(4, entidade.getFaculdade());
			stmt.setString(5, entidade.getRecurso());
			stmt.setString(6, entidade.getDescricao());
			stmt.setBigDecimal(7, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			// getLong turns an SQL NULL into 0 for id_recurso, the same as in executePrI.
			entidade.setId_recurso(stmt.getLong(2));
			entidade.setDependencia(stmt.getString(3));
			entidade.setFaculdade(stmt.getString(4));
			entidade.setRecurso(stmt.getString(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setQuantidade(stmt.getObject(7) == null ? null : stmt.getShort(7));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Reads back only the error text; the entity keeps its fields.
	 */
	@Override
	protected String executePoD(Ly_recurso_dependencia entidade) {
		if (!existeEP("a_APoD_LY_RECURSO_DEPENDENCIA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RECURSO_DEPENDENCIA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_recurso() != null ? new BigDecimal(entidade.getId_recurso()) : null);
			stmt.setString(3, entidade.getDependencia());
			stmt.setString(4, entidade.getFaculdade());
			stmt.setString(5, entidade.getRecurso());
			stmt.setString(6, entidade.getDescricao());
			stmt.setBigDecimal(7, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
