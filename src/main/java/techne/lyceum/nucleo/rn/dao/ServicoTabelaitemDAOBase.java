package techne.lyceum.nucleo.rn.dao;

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
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

public abstract class ServicoTabelaitemDAOBase extends ServicoDAO<Hd_tabelaitem> {
	
	public String getTabela() {
		return "HD_TABELAITEM";
	}
	
	/**
	 * Builds a new list on each call, in column order TABELA, ITEM, DESCR, with type and size for
	 * each. The sizes 20, 40 and 180 are the same limits that validarTamanhoCampos enforces, so a
	 * change to one should be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap tabela = new DataMap();
		tabela.put("nomeColuna", "TABELA");
		tabela.put("tipoColuna", "varchar");
		tabela.put("tamanhoColuna", 20);
		listaColunas.add(tabela);
		
		DataMap item = new DataMap();
		item.put("nomeColuna", "ITEM");
		item.put("tipoColuna", "varchar");
		item.put("tamanhoColuna", 40);
		listaColunas.add(item);
		
		DataMap descr = new DataMap();
		descr.put("nomeColuna", "DESCR");
		descr.put("tipoColuna", "varchar");
		descr.put("tamanhoColuna", 180);
		listaColunas.add(descr);
		
		return listaColunas;
	}

	/**
	 * Obtem a mensagem de erro associado à chave
	 * @param chave
	 * @return String
	 */
	public String getErrorMessage(String chave) {
		// For each known key, the text from MensagemLyceum wins when the lookup returns something
		// other than the key itself; otherwise the built-in Portuguese text is used. An unknown
		// key is returned unchanged. chave must not be null, since equals is called on it.
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.campo.tabela.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo tabela não informado.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.tamanho.campo.tabela.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tabela não permitido.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.campo.item.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo item não informado.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.tamanho.campo.item.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo item não permitido.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.tamanho.campo.descr.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descr não permitido.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.tabelaitem.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tabelaitem não cadastrado.";
		}
	
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.tabelaitem.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tabelaitem já cadastrado.";
		}
	
		// This key and the next one are reached through the key that
		// validarForeignKeyFkTabelaitemTabela builds from the operation name, not through a
		// literal at the call site.
		if(chave.equals("lyceum.hd_tabelaitem.cadastro.insercao.nao.permitida.nao.existe.tabela.associado.a.tabelaitem")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Tabela associado a Tabelaitem.";
		}

		if(chave.equals("lyceum.hd_tabelaitem.cadastro.alteracao.nao.permitida.nao.existe.tabela.associado.a.tabelaitem")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Tabela associado a Tabelaitem.";
		}

		return chave;
	}
	
	/**
	 * Validar se os argumentos são null ou vazio.
	 * @param entidade
	 * @param validaIdentity
	 */
	protected void validarNull(Hd_tabelaitem entidade, boolean validaIdentity) {
		// Tabela is checked before item, so when both are missing only the tabela message is
		// raised.
		if(Validacoes.ehNullOuVazio(entidade.getTabela())) {
			throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.campo.tabela.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getItem())) {
			throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.campo.item.nao.informado"));
		}
	}
	
	/**
	 * Validar tamanho dos campos.
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Hd_tabelaitem entidade) {
		// Null values are skipped here because validarNull handles required fields. Example: an
		// item of 41 characters exceeds the 40 limit and throws, while one of exactly 40 passes.
		if(entidade.getTabela() != null && entidade.getTabela().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tamanho.campo.tabela.nao.permitido"));
		}
		if(entidade.getItem() != null && entidade.getItem().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tamanho.campo.item.nao.permitido"));
		}
		if(entidade.getDescr() != null && entidade.getDescr().length() > 180) {
			throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tamanho.campo.descr.nao.permitido"));
		}
	}
	
	/**
	 * Validar campos para a entidade Hd_tabelaitem.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Hd_tabelaitem entidadeVelha, Hd_tabelaitem entidadeNova, OperacaoDAO operacao) {
		// Required fields are always checked before sizes, so an empty field reports "not
		// informed" rather than a size error. Operations other than these three pass without any
		// checks.
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// An update validates both the new and the old entity, so a stored row that already
			// breaks these rules also blocks the update.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	
	/**
	 * Validar chave primária para a entidade Hd_tabelaitem.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Hd_tabelaitem entidadeVelha, Hd_tabelaitem entidadeNova, OperacaoDAO operacao) {
		// A delete needs a non-null key that exists in the repository. An update or insert with a
		// null key passes this check, so only a non-null key is looked up.
		if(operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Hd_tabelaitem.class))
				throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tabelaitem.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Hd_tabelaitem.class))
				throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tabelaitem.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.INSERCAO) {
			// An insert is rejected only when the key is non-null and already stored. This is the
			// reverse of the update check above.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Hd_tabelaitem.class))
				throw new LyceumException(getErrorMessage("lyceum.hd_tabelaitem.cadastro.tabelaitem.ja.cadastrado"));
		}
	}
	
	/**
	 * Checks the TABELA value against HD_TABELA only on insert or update. A delete never reaches
	 * the query.
	 */
	protected void validarForeignKeyFkTabelaitemTabela(Hd_tabelaitem entidadeVelha, Hd_tabelaitem entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null tabela is accepted here; validarNull, run from validarCampos, is what rejects
			// a missing value.
			if(entidadeNova.getTabela() == null)
				return;

			// Na alteração só é preciso verificar quando a tabela mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTabela().equals(entidadeVelha.getTabela()))
				return;
		
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM HD_TABELA WHERE ");

			query.append(" HD_TABELA.TABELA = :tabela ");
	
			Map<String,Object> params = new HashMap<String,Object>();
			// The value is bound to the named parameter :tabela through the map and is not
			// concatenated into the SQL text.
			params.put("tabela", entidadeNova.getTabela());
			
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased string form of the operation. When that
				// form is "insercao" or "alteracao", it matches one of the two keys that
				// getErrorMessage translates. Any other form falls through and is returned as the
				// raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.hd_tabelaitem.cadastro.")
														.append(operacao.toString().toLowerCase())
														.append(".nao.permitida.nao.existe.tabela.associado.a.tabelaitem")
														.toString()));
			}
		}		
	}
	
	/**
	 * Validar chave estrangeira para a entidade Hd_tabelaitem.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Hd_tabelaitem entidadeVelha, Hd_tabelaitem entidadeNova, OperacaoDAO operacao) {
		// Only one foreign key is checked, so a new relation would need its own method and a call
		// added here.
		validarForeignKeyFkTabelaitemTabela(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa a procedure de pre insercao com valor de retorno
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePrI(Hd_tabelaitem entidade) {
		// Returns null when the procedure does not exist, as opposed to the error string read from
		// the procedure, which may be empty or null.
		if(!existeEP("a_APrI_HD_TABELAITEM"))
			return null;

		// The connection comes from the repository and is not closed here. Try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_HD_TABELAITEM(?,?,?,?)}")) {
	
			// Parameter 1 is sent as null and read back as the procedure's error text. Parameters
			// 2 to 4 are in/out, so the procedure can change the values.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getItem());
			stmt.setString(4, entidade.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
	
			erro = stmt.getString(1);
			
			// Copies the values the procedure returned back into the entity, so a pre-insert
			// procedure can change what gets stored. A null returned by the procedure replaces the
			// current value.
			entidade.setTabela(stmt.getString(2));
			entidade.setItem(stmt.getString(3));
			entidade.setDescr(stmt.getString(4));
			
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying only the
			// driver's message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	/**
	 * Executa a procedure de pos insercao com valor de retorno
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePoI(Hd_tabelaitem entidade) {
		if(!existeEP("a_APoI_HD_TABELAITEM"))
			return null;

		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Only parameter 1 is registered as output, so a post-insert procedure can report an error
		// but cannot change the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_HD_TABELAITEM(?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getItem());
			stmt.setString(4, entidade.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

	/**
	 * Executa a procedure de pre update com valor de retorno
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return
	 */
	@Override
	protected String executePrU(Hd_tabelaitem entidadeNova, Hd_tabelaitem entidadeVelha) {
		if(!existeEP("a_APrU_HD_TABELAITEM"))
			return null;
			
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Parameters 2 to 4 carry the old values as input only, and parameters 5 to 7 carry the
		// new values in both directions. Parameter 1 returns the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_HD_TABELAITEM(?,?,?,?,?,?,?)}")) {
	
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTabela());
			stmt.setString(3, entidadeVelha.getItem());
			stmt.setString(4, entidadeVelha.getDescr());
			
			stmt.setString(5, entidadeNova.getTabela());
			stmt.setString(6, entidadeNova.getItem());
			stmt.setString(7, entidadeNova.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			
			stmt.execute();
	
			erro = stmt.getString(1);
			
			// Only the new entity is rewritten from parameters 5 to 7; the old entity is left
			// unchanged.
			entidadeNova.setTabela(stmt.getString(5));
			entidadeNova.setItem(stmt.getString(6));
			entidadeNova.setDescr(stmt.getString(7));
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

	/**
	 * Executa a procedure de pos update com valor de retorno
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return
	 */
	@Override
	protected String executePoU(Hd_tabelaitem entidadeNova, Hd_tabelaitem entidadeVelha) {
		if(!existeEP("a_APoU_HD_TABELAITEM"))
			return null;
			
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Same parameter layout as executePrU, but only parameter 1 is read back, so the values
		// after the update stay as they are.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_HD_TABELAITEM(?,?,?,?,?,?,?)}")) {
	
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTabela());
			stmt.setString(3, entidadeVelha.getItem());
			stmt.setString(4, entidadeVelha.getDescr());
			
			stmt.setString(5, entidadeNova.getTabela());
			stmt.setString(6, entidadeNova.getItem());
			stmt.setString(7, entidadeNova.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
	
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}
	
	/**
	 * Executa a procedure de pre delete com valor de retorno
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePrD(Hd_tabelaitem entidade) {
		if(!existeEP("a_APrD_HD_TABELAITEM"))
			return null;
			
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Like executePrI, this registers parameters 2 to 4 as in/out and copies them back into
		// the entity before the delete.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_HD_TABELAITEM(?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getItem());
			stmt.setString(4, entidade.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
	
			erro = stmt.getString(1);
			
			entidade.setTabela(stmt.getString(2));
			entidade.setItem(stmt.getString(3));
			entidade.setDescr(stmt.getString(4));
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

	/**
	 * Executa a procedure de pos delete com valor de retorno
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePoD(Hd_tabelaitem entidade) {
		if(!existeEP("a_APoD_HD_TABELAITEM"))
			return null;
			
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Like executePoI, this is notification only: the entity's fields are sent as input and
		// only the error text in parameter 1 comes back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_HD_TABELAITEM(?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getItem());
			stmt.setString(4, entidade.getDescr());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
	}

}
