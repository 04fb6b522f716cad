/*
 * Checks and supports writes to LY_SERVICO_VALIDACAO rows, each holding a service code, a
 * validation SQL text and an error message. It overrides ServicoDAO hooks. validarCampos checks
 * required fields and lengths, validarPrimaryKey checks whether the key exists, and
 * validarForeignKey checks the service code against LY_TABELA_SERVICOS. The execute* methods call
 * optional stored procedures around insert, update and delete. Validation failures are thrown as
 * LyceumException with text from getErrorMessage, and the column sizes declared in
 * getDefinicaoColunas are the same limits that validarTamanhoCampos enforces.
 */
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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_servico_validacao;

/*! Esta é a classe base para implementação de serviços que manipulam a tabela
	Ly_servico_validacao. Contém a implementação dos métodos
	para validar campos, validar regras de negócio e invocar stored procedures. */
public abstract class ServicoServicoValidacaoDAOBase extends ServicoDAO<Ly_servico_validacao> {
	
	/*! Retorna o nome da tabela principal deste serviço. */
	public String getTabela() {
		return "LY_SERVICO_VALIDACAO";
	}

	/*! Retorna a lista de DataMap com as definições de coluna da tabela
		Ly_servico_validacao
		@return Lista de DataMap contendo o nome da coluna, o tipo da coluna e o
		tamanho da coluna. */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a fresh list on each call, one DataMap per column in table order, so callers may
		// change it freely. The sizes 20, 2000 and 500 must stay in step with the checks in
		// validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		DataMap sql_valida = new DataMap();
		sql_valida.put("nomeColuna", "SQL_VALIDA");
		sql_valida.put("tipoColuna", "T_ALFAEXTRALARGE");
		sql_valida.put("tamanhoColuna", 2000);
		listaColunas.add(sql_valida);
		DataMap mens_erro = new DataMap();
		mens_erro.put("nomeColuna", "MENS_ERRO");
		mens_erro.put("tipoColuna", "T_ALFA500");
		mens_erro.put("tamanhoColuna", 500);
		listaColunas.add(mens_erro);
		return listaColunas;
	}
	
	/*! Retorna a mensagem amigável correspondente ao código de mensagem que
		foi passado como parâmetro.
		@param chave Código que identifica a mensagem. Exemplo:
			"lyceum.ly_servico_validacao.cadastro.campo.servico.nao.informado".
		@return Mensagem amigável correspondente a essa mensagem, ou o próprio
			código se ele não for conhecido. */	
	public String getErrorMessage(String chave) {
		
		// Each known key is first looked up in MensagemLyceum; if the lookup returns anything
		// other than the key itself, that catalog text wins, otherwise the built-in Portuguese
		// default is used. Unknown keys fall through to the final return and come back unchanged,
		// and a null key fails here with a NullPointerException.
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo servico não informado.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo servico não permitido.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.campo.sql_valida.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo sql_valida não informado.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.tamanho.campo.sql_valida.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo sql_valida não permitido.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.campo.mens_erro.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo mens_erro não informado.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.tamanho.campo.mens_erro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mens_erro não permitido.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.servicovalidacao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ServicoValidacao não cadastrado.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.servicovalidacao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ServicoValidacao já cadastrado.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicovalidacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TabelaServicos associado a ServicoValidacao.";
		}
		else
			
		if (chave.equals("lyceum.ly_servico_validacao.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicovalidacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TabelaServicos associado a ServicoValidacao.";
		}
		else
			
		return chave;
	}

	/*! Validação dos campos servico, sql_valida e mens_erro não vazios ou nulos. */
	protected void validarNull(Ly_servico_validacao entidade, boolean validaIdentity) {
		// Checks run in a fixed order and stop at the first failure, so an entity missing all
		// three fields reports only the servico error. Validacoes.ehNullOuVazio treats both null
		// and empty as missing.
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.campo.servico.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getSql_valida())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.campo.sql_valida.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getMens_erro())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.campo.mens_erro.nao.informado"));
		}
		
	}
	
	/*! Validação do tamanho dos campos de Ly_servico_validacao */
	protected void validarTamanhoCampos(Ly_servico_validacao entidade) {
		// Each null guard lets a missing field pass here, since absence is validarNull's job. A
		// 21-character servico, for example, fails with the size message, while one of exactly 20
		// is accepted.
		if ((entidade.getServico() != null) && (entidade.getServico().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.tamanho.campo.servico.nao.permitido"));
		if ((entidade.getSql_valida() != null) && (entidade.getSql_valida().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.tamanho.campo.sql_valida.nao.permitido"));
		if ((entidade.getMens_erro() != null) && (entidade.getMens_erro().length() > 500))
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.tamanho.campo.mens_erro.nao.permitido"));
		
	}
	
	/*! Validação dos campos not null e tamanho dos valores dos campos da tabela
		Ly_servico_validacao. */
	@Override
	protected void validarCampos(Ly_servico_validacao entidadeVelha, Ly_servico_validacao entidadeNova, OperacaoDAO operacao) {
		// The null check runs before the size check, so a missing field is reported as not
		// informed rather than as too long. Operations other than the three handled here are not
		// validated.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// A removal has no new state, so only the stored old entity is checked.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update checks both sides, and the new entity goes first, so the caller sees
			// errors in the submitted values before any in the old ones.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		
	}

	/*! Validação das Primary Keys do serviço Ly_servico_validacao. */
	@Override
	protected void validarPrimaryKey(Ly_servico_validacao entidadeVelha, Ly_servico_validacao entidadeNova, OperacaoDAO operacao) {
		// Removal requires a non-null key that exists in the repository; a null key counts as not
		// registered.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || 
					(!getRepositorio().existePK(entidadeVelha.getPK(), Ly_servico_validacao.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.servicovalidacao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, a non-null new key must already exist; a null key skips the check.
			if ((entidadeNova.getPK() != null) && 
					(!getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_validacao.class))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.servicovalidacao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// For an insert the rule is reversed: a non-null key that already exists is rejected
			// as a duplicate, and a null key is not checked.
			if ((entidadeNova.getPK() != null) && 
					(getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_validacao.class))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro.servicovalidacao.ja.cadastrado"));
			}
		}
	}
	
	/*! Validação da Foreign Key de Ly_servico_validacao para LY_TABELA_SERVICOS */
	protected void validarForeignKeyFkLyServicoValidacaoLyTabelaServicos(Ly_servico_validacao entidadeVelha, Ly_servico_validacao entidadeNova, OperacaoDAO operacao) {
		// Only insert and update can introduce a service code, so removals skip the foreign key
		// check.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			
			// A null servico is left to validarNull; returning here keeps equals below from being
			// called on null.
			if (entidadeNova.getServico() == null) {
				return;
			}
			
			// Na alteração, só valida se o serviço mudou
			if ((operacao == OperacaoDAO.ALTERACAO) &&
					entidadeNova.getServico().equals(entidadeVelha.getServico())) {
				// On update an unchanged code was already accepted when the row was stored, so the
				// lookup is skipped.
				return;
			}
			
			// The query only needs to know whether a matching row exists, so it selects a
			// constant. The code is passed as the named parameter :servico and is not concatenated
			// into the SQL.
			String query = " SELECT DISTINCT 1" 
					+ " FROM LY_TABELA_SERVICOS" 
					+ " WHERE "
					+ " LY_TABELA_SERVICOS.SERVICO = :servico "
					;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation's lower-cased text. It matches one
				// of the two known keys only when that text is insercao or alteracao; otherwise
				// getErrorMessage returns the raw key.
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_validacao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.servicovalidacao"));
			}
		}
		
	}

	/*! Validação das Foreign Keys do serviço */
	@Override
	protected void validarForeignKey(Ly_servico_validacao entidadeVelha, Ly_servico_validacao entidadeNova, OperacaoDAO operacao) {
		// The single foreign key of this table is checked; further references would be added as
		// extra calls here.
		validarForeignKeyFkLyServicoValidacaoLyTabelaServicos(entidadeVelha, entidadeNova, operacao);
		
	}

	/*! Executa o stored procedure a_APrI_LY_SERVICO_VALIDACAO, se existir,
		e copia para a entidade os valores devolvidos. */
	@Override
	protected String executePrI(Ly_servico_validacao entidade) {
		// A null return means no procedure is defined for this step, which callers must tell apart
		// from the error text the procedure itself returns.
		if (!existeEP("a_APrI_LY_SERVICO_VALIDACAO"))
			return null;
 	    // The connection comes from the repository and is not closed here; try-with-resources
 	    // closes only the CallableStatement.
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICO_VALIDACAO(?,?,?,?)}")) {
      		// Parameter 1 is sent as null and registered as output so the procedure can hand back
      		// an error text.
      		stmt.setString(1, null);
      		stmt.setString(2, entidade.getServico());
      		stmt.setString(3, entidade.getSql_valida());
      		stmt.setString(4, entidade.getMens_erro());
      		// Parameters 2 to 4 are registered as in/out, so the procedure receives the entity's
      		// values and may return changed ones.
      		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      		stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      		stmt.registerOutParameter(4, java.sql.Types.VARCHAR);	
      		stmt.execute();
      		// After execution the returned values overwrite the entity's fields. The row written
      		// afterwards carries whatever the procedure set, including null if it cleared a field.
      		erro = stmt.getString(1);
      		entidade.setServico(stmt.getString(2));
      		entidade.setSql_valida(stmt.getString(3));
      		entidade.setMens_erro(stmt.getString(4));
      		return erro;
		}
 	    catch (SQLException e) {
 	    	// An SQLException reaching this point is rethrown as a TechneApplicationException
 	    	// carrying the driver's message.
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}
	
	/*! Executa o stored procedure a_APoI_LY_SERVICO_VALIDACAO, se existir. */
	@Override
	protected String executePoI(Ly_servico_validacao entidade) {
		if (!existeEP("a_APoI_LY_SERVICO_VALIDACAO"))
			return null;
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    // This procedure receives the inserted values but has only parameter 1 as output, so the
 	    // entity is left unchanged and only the error text is read back.
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICO_VALIDACAO(?,?,?,?)}")) {
	      stmt.setString(1, null);
	      stmt.setString(2, entidade.getServico());
	      stmt.setString(3, entidade.getSql_valida());
	      stmt.setString(4, entidade.getMens_erro());
	      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	   	  stmt.execute();
	      erro = stmt.getString(1);
	      return erro;
	    }
 	    catch (SQLException e) {
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}
	
	/*! Executa o stored procedure a_APrU_LY_SERVICO_VALIDACAO, se existir,
		e copia para a entidade nova os valores devolvidos. */
	@Override
	protected String executePrU(Ly_servico_validacao entidadeNova, Ly_servico_validacao entidadeVelha) {
		if (!existeEP("a_APrU_LY_SERVICO_VALIDACAO"))
			return null;
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    // The procedure takes seven parameters. Parameter 1 is the error text, 2 to 4 are the old
 	    // row and 5 to 7 the new one, the reverse of this method's argument order.
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICO_VALIDACAO(?,?,?,?,?,?,?)}")) {
	      stmt.setString(1, null);
	      // The old values are input only and are never copied back, so entidadeVelha stays as it
	      // was.
	      stmt.setString(2, entidadeVelha.getServico());
	      stmt.setString(3, entidadeVelha.getSql_valida());
	      stmt.setString(4, entidadeVelha.getMens_erro());
	      stmt.setString(5, entidadeNova.getServico());
	      stmt.setString(6, entidadeNova.getSql_valida());
	      stmt.setString(7, entidadeNova.getMens_erro());
	      // Only the error slot and the new-value slots 5 to 7 are outputs. The procedure can
	      // rewrite the values about to be stored but not the old ones.
	      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
	      stmt.execute();
	      erro = stmt.getString(1);
	      // The output slots are mapped back by position, 5 to servico, 6 to sql_valida and 7 to
	      // mens_erro, so adding a column means shifting these indexes together with the call
	      // string.
	      entidadeNova.setServico(stmt.getString(5));
	      entidadeNova.setSql_valida(stmt.getString(6));
	      entidadeNova.setMens_erro(stmt.getString(7));
	   	  return erro;
 	    }
 	    catch (SQLException e) {
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}
	
	/*! Executa o stored procedure a_APoU_LY_SERVICO_VALIDACAO, se existir. */
	@Override
	protected String executePoU(Ly_servico_validacao entidadeNova, Ly_servico_validacao entidadeVelha) {
		if (!existeEP("a_APoU_LY_SERVICO_VALIDACAO"))
			return null;
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    // It takes the same seven parameters as the pre-update call, but only parameter 1 is an
 	    // output, so neither entity is changed.
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERVICO_VALIDACAO(?,?,?,?,?,?,?)}")) {
	      stmt.setString(1, null);
	      stmt.setString(2, entidadeVelha.getServico());
	      stmt.setString(3, entidadeVelha.getSql_valida());
	      stmt.setString(4, entidadeVelha.getMens_erro());
	      stmt.setString(5, entidadeNova.getServico());
	      stmt.setString(6, entidadeNova.getSql_valida());
	      stmt.setString(7, entidadeNova.getMens_erro());
	      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	   	  stmt.execute();
	      erro = stmt.getString(1);
	      return erro;
 	    }
 	    catch (SQLException e) {
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}
	
	/*! Executa o stored procedure a_APrD_LY_SERVICO_VALIDACAO, se existir,
		e copia para a entidade os valores devolvidos. */
	@Override
	protected String executePrD(Ly_servico_validacao entidade) {
		if (!existeEP("a_APrD_LY_SERVICO_VALIDACAO"))
			return null;
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    // Before a delete, the row's values go in as in/out parameters, and whatever the procedure
 	    // returns is copied into the entity.
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICO_VALIDACAO(?,?,?,?)}")) {
	      stmt.setString(1, null);
	      stmt.setString(2, entidade.getServico());
	      stmt.setString(3, entidade.getSql_valida());
	      stmt.setString(4, entidade.getMens_erro());
	      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);	
	      stmt.execute();
	      erro = stmt.getString(1);
	      // The delete entity is updated in place, so any later step that uses it sees the
	      // procedure's values.
	      entidade.setServico(stmt.getString(2));
	      entidade.setSql_valida(stmt.getString(3));
	      entidade.setMens_erro(stmt.getString(4));
	   	  return erro;
 	    }
 	    catch (SQLException e) {
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}
	
	/*! Executa o stored procedure a_APoD_LY_SERVICO_VALIDACAO, se existir. */
	@Override
	protected String executePoD(Ly_servico_validacao entidade) {
		if (!existeEP("a_APoD_LY_SERVICO_VALIDACAO"))
			return null;
 	    Connection conn = getRepositorio().getConnection();
 	    String erro = "";
 	    // The deleted row's values are sent for reference only. Just the error text in parameter 1
 	    // is read back.
 	    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICO_VALIDACAO(?,?,?,?)}")) {
	      stmt.setString(1, null);
	      stmt.setString(2, entidade.getServico());
	      stmt.setString(3, entidade.getSql_valida());
	      stmt.setString(4, entidade.getMens_erro());
	      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      stmt.execute();
	      erro = stmt.getString(1);
	      return erro;
	    }
 	    catch (SQLException e) {
 	    	if(e.getErrorCode()>50000){
    			throw new TechneApplicationException(e.getMessage());
    		}else{
    			throw new TechneApplicationException(e.getMessage());
    		}
 	    }
	}

}
