/*
 * Maps the LY_DOC_NEGOC_ONLINE table to ServicoDAO and supplies this table's checks and
 * stored-procedure hooks. getDefinicaoColunas describes the three columns. validarCampos,
 * validarPrimaryKey and validarForeignKey throw LyceumException, with text from getErrorMessage,
 * when an entity breaks a null, size, key or reference rule. The execute hooks each call an
 * optional stored procedure before or after an insert, update or delete. They pass the entity's
 * fields and read an error text back from the first parameter, and the Pr variants also copy the
 * procedure's returned values into the entity. All database work goes through getRepositorio().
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
import techne.lyceum.nucleo.tabela.Ly_doc_negoc_online;

/**
 * Classe de servicos para a classe DocNegocOnline.
 */
public abstract class ServicoDocNegocOnlineDAOBase extends ServicoDAO<Ly_doc_negoc_online> {

	/**
	 * Name of the table these services handle; the procedure names below carry the same suffix.
	 */
	public String getTabela() {
		return "LY_DOC_NEGOC_ONLINE";
	}

	/**
	 * Definicao das colunas da tabela.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a new list on each call, one DataMap per column with its name, type tag and size;
		// DOCUMENTO is given Integer.MAX_VALUE as its size.
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap opcao_negociacao = new DataMap();
		opcao_negociacao.put("nomeColuna","OPCAO_NEGOCIACAO");
		opcao_negociacao.put("tipoColuna","T_NUMERO");
		opcao_negociacao.put("tamanhoColuna",10);
		listaColunas.add(opcao_negociacao);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFALARGE");
		descricao.put("tamanhoColuna",100);
		listaColunas.add(descricao);
		DataMap documento = new DataMap();
		documento.put("nomeColuna","DOCUMENTO");
		documento.put("tipoColuna","T_IMAGEM");
		documento.put("tamanhoColuna",Integer.MAX_VALUE);
		listaColunas.add(documento);
		return listaColunas;
	}
	
	/**
	 * @param chave chave da mensagem no properties
	 * @return mensagem obtida no properties
	 */

	public String getErrorMessage(String chave) {
		
		// Each known key is resolved the same way: MensagemLyceum.get is looked up, and a result
		// equal to the key itself is treated as having no entry, so the built-in Portuguese text
		// is returned instead.
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.campo.opcao_negociacao.nao.informado")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "Campo opcao_negociacao não informado.";
		}  
		}
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "Tamanho do campo opcao_negociacao não permitido.";
		}  
		}
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.tamanho.campo.descricao.nao.permitido")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "Tamanho do campo descricao não permitido.";
		}  
		}
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.campo.documento.nao.informado")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "Campo documento não informado.";
		}  
		}
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.tamanho.campo.documento.nao.permitido")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "Tamanho do campo documento não permitido.";
		}  
		}

		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.docnegoconline.nao.cadastrado")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "DocNegocOnline não cadastrado.";
		}  
		}
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.docnegoconline.ja.cadastrado")){
		   if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);				
			} else {
			return "DocNegocOnline já cadastrado.";
		}  
		}
		// These two keys match what the foreign key check builds when the lowercased operation
		// name is insercao or alteracao.
		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.insercao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.docnegoconline")){
			   if (!chave.equals(MensagemLyceum.get(chave))) {
					return MensagemLyceum.get(chave);				
				} else {
				return "Inserção não permitida: não existe OpcoesNegociacao associado a DocNegocOnline.";
			}  
		}		if (chave.equals("lyceum.ly_doc_negoc_online.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.docnegoconline")){
			   if (!chave.equals(MensagemLyceum.get(chave))) {
					return MensagemLyceum.get(chave);				
				} else {
				return "Alteração não permitida: não existe OpcoesNegociacao associado a DocNegocOnline.";
			}  
		}
		// Any key not matched above, including a dynamically built one, comes back unchanged as
		// the message text.
		return chave;
	}
			

/**
 * Rejects an entity that lacks OPCAO_NEGOCIACAO or DOCUMENTO, checked in that order, so a record
 * missing both reports the option first; Validacoes.ehNullOuVazio decides what counts as empty.
 */
protected void validarNull(Ly_doc_negoc_online entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.campo.opcao_negociacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.campo.documento.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_doc_negoc_online entidade) {
		// Length is measured on the decimal text of the number, so 12345678901 (11 characters)
		// fails while 1234567890 passes, and a minus sign counts toward the ten; null values are
		// left to validarNull.
		if (entidade.getOpcao_negociacao() != null && (entidade.getOpcao_negociacao().toString().length() > 10)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
		}
		if (entidade.getDescricao() != null && (entidade.getDescricao().length() > 100)) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_doc_negoc_online entidadeVelha,
			Ly_doc_negoc_online entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new entity and delete only the old one; update checks both, new
		// first, so an error in the incoming values is reported before one in the stored values.
		// Any other operation value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Validacao Null
			this.validarNull(entidadeNova, false);
			// Validacao de tamanho
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Validacao Null
			this.validarNull(entidadeVelha, true);
			// Validacao de tamanho
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Validacao Null
			this.validarNull(entidadeNova, true);
			// Validacao de tamanho
			this.validarTamanhoCampos(entidadeNova);
			// Validacao Null
			this.validarNull(entidadeVelha, true);
			// Validacao de tamanho
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_doc_negoc_online entidadeVelha,
			Ly_doc_negoc_online entidadeNova, OperacaoDAO operacao) {

		// Delete needs a non-null key that exists in the repository. Update only checks when a key
		// is present, so a null key passes. Insert fails only when a non-null key already exists,
		// and it reports ja cadastrado instead of nao cadastrado.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !(this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_doc_negoc_online.class))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.docnegoconline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !(this.getRepositorio().existePK(entidadeNova.getPK(),Ly_doc_negoc_online.class))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.docnegoconline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
				if (entidadeNova.getPK() != null && (this.getRepositorio().existePK(entidadeNova.getPK(),Ly_doc_negoc_online.class))) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_doc_negoc_online.cadastro.docnegoconline.ja.cadastrado"));
				}
		}
	}

	
	/**
	 * Checks that a new or changed option number exists in LY_OPCOES_NEGOCIACAO; delete is not
	 * checked here.
	 */
	protected void validarForeignKeyFkLyDocNegocOnlineOpc(Ly_doc_negoc_online entidadeVelha, Ly_doc_negoc_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)	{
			// A null option is accepted at this point, since validarNull reports it separately.
			if (entidadeNova.getOpcao_negociacao() == null){
				return;
			}
			// On update, an option equal to the stored one skips the lookup, which saves a query
			// on saves that don't change it.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao()))) {
				return;
			}
			// params supplies the value for the named :opcao_negociacao placeholder; DISTINCT 1
			// only needs at least one matching row to exist.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE  LY_OPCOES_NEGOCIACAO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation, for example an operation named
				// INSERCAO gives lyceum.ly_doc_negoc_online.cadastro.insercao.nao.permitida...,
				// which getErrorMessage maps to the insert text.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_doc_negoc_online.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesnegociacao.associado.a.docnegoconline").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_doc_negoc_online entidadeVelha,
			Ly_doc_negoc_online entidadeNova, OperacaoDAO operacao) {
				// Delegates to the single reference check defined for this table.
				validarForeignKeyFkLyDocNegocOnlineOpc(entidadeVelha,entidadeNova,operacao);
	}
	
	@Override
	protected String executePrI(Ly_doc_negoc_online entidade) {
		// When existeEP is false for this procedure, no call is made and null is returned; a
		// procedure that sets no error text also yields null.
		if (!this.existeEP("a_APrI_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		// Try-with-resources closes only the statement; the connection comes from the repository
		// and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOC_NEGOC_ONLINE(?,?,?,?)}")) {
		
			// Parameter 1 starts null and is registered as the error-text output; parameters 2 to
			// 4 are also outputs, so the procedure can rewrite the row's values before the insert.
			stmt.setString(1,null);
			// A null option is sent as SQL NULL; otherwise the number is wrapped in a BigDecimal
			// for the NUMERIC parameter.
			stmt.setBigDecimal(2,entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
			stmt.setString(3,entidade.getDescricao());
			stmt.setBytes(4,entidade.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with whatever the procedure returns; by JDBC getLong
			// rules, a NULL option comes back as 0, not null.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setDocumento(stmt.getBytes(4));
			return erro;
			} catch (SQLException e)  {
			// Any SQLException becomes a TechneApplicationException carrying the driver message,
			// whatever its error code.
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

		
	}
	@Override
	protected String executePoI(Ly_doc_negoc_online entidade) {
		// Post-insert hook: the same four values go in, but only the error text is read back, so
		// the entity is not changed.
		if (!this.existeEP("a_APoI_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOC_NEGOC_ONLINE(?,?,?,?)}")) {
		
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
			stmt.setString(3,entidade.getDescricao());
			stmt.setBytes(4,entidade.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

				return erro;
			} catch (SQLException e)  {
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

	}
	@Override
	protected String executePrU(Ly_doc_negoc_online entidadeNova, Ly_doc_negoc_online entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		// Old values fill parameters 2 to 4 as plain inputs and new values fill 5 to 7; only the
		// new values and the error text are registered as outputs, so the procedure can adjust
		// what is stored but not the old row image.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOC_NEGOC_ONLINE(?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao()) : null);
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setBytes(4,entidadeVelha.getDocumento());
			stmt.setBigDecimal(5,entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao()) : null);
			stmt.setString(6,entidadeNova.getDescricao());
			stmt.setBytes(7,entidadeNova.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			// As in the insert hook, a NULL option read through getLong sets 0 on the new entity.
			entidadeNova.setOpcao_negociacao(stmt.getLong(5));
			entidadeNova.setDescricao(stmt.getString(6));
			entidadeNova.setDocumento(stmt.getBytes(7));
			return erro;
			} catch (SQLException e)  {
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

		
	}
	@Override
	protected String executePoU(Ly_doc_negoc_online entidadeNova, Ly_doc_negoc_online entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		// Post-update hook with the same old/new parameter layout as executePrU, reading back only
		// the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOC_NEGOC_ONLINE(?,?,?,?,?,?,?)}")) {
		

			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao()) : null);
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setBytes(4,entidadeVelha.getDocumento());
			stmt.setBigDecimal(5,entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao()) : null);
			stmt.setString(6,entidadeNova.getDescricao());
			stmt.setBytes(7,entidadeNova.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

				return erro;
			} catch (SQLException e)  {
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

		
	}
	@Override
	protected String executePrD(Ly_doc_negoc_online entidade) {
		if (!this.existeEP("a_APrD_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		// Pre-delete hook laid out like executePrI: the fields are in-out, so values returned by
		// the procedure replace those on the entity about to be removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOC_NEGOC_ONLINE(?,?,?,?)}")) {
		

			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
			stmt.setString(3,entidade.getDescricao());
			stmt.setBytes(4,entidade.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setDocumento(stmt.getBytes(4));
			return erro;
			} catch (SQLException e)  {
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

		
	}
	@Override
	protected String executePoD(Ly_doc_negoc_online entidade) {
		if (!this.existeEP("a_APoD_LY_DOC_NEGOC_ONLINE")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();	
		String erro = "";
		// Post-delete hook passes the removed row's values and reads back only the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOC_NEGOC_ONLINE(?,?,?,?)}")) {
		
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
			stmt.setString(3,entidade.getDescricao());
			stmt.setBytes(4,entidade.getDocumento());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

				return erro;
			} catch (SQLException e)  {
			if (e.getErrorCode()  > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
		  }
	
    }

	}
}
