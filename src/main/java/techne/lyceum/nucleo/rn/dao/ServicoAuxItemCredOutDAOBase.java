/*
 * Supplies the table-specific parts of a generic DAO for LY_AUX_ITEM_CRED_OUT rows: column
 * metadata, message lookup, field and primary-key validation, and calls to optional stored
 * procedures. Validation takes an OperacaoDAO (INSERCAO, ALTERACAO or REMOCAO) and checks the old
 * entity, the new entity or both. Each failure throws LyceumException with text from
 * getErrorMessage, which prefers MensagemLyceum and falls back to built-in Portuguese text. Each
 * of the six executeXxx methods first checks with existeEP that its procedure exists and returns
 * null if not. Otherwise it calls the procedure on the repository's connection and returns the
 * text the procedure writes to parameter 1; the PrI, PrU and PrD variants also copy output values
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;

/**
 * Abstract, so only concrete subclasses are instantiated; the generic ServicoDAO is bound to the
 * Ly_aux_item_cred_out entity.
 */
public abstract class ServicoAuxItemCredOutDAOBase
		extends ServicoDAO<Ly_aux_item_cred_out> {


	
	/**
	 * The same table name appears as the suffix of every stored procedure name called below.
	 */
	public String getTabela() {
		return "LY_AUX_ITEM_CRED_OUT";
	}


	/**
	 * Builds a new list on each call, with one map per column holding nomeColuna, tipoColuna and
	 * tamanhoColuna. The seven columns appear in the same order as stored procedure parameters 2
	 * to 8. The sizes 40, 10, 14, 100, 20 and 20 match the limits that validarTamanhoCampos
	 * enforces.
	 */
	@SuppressWarnings("deprecation")
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap sessao_id = new DataMap();
		sessao_id.put("nomeColuna", "SESSAO_ID");
		sessao_id.put("tipoColuna", "varchar");
		sessao_id.put("tamanhoColuna", 40);
		listaColunas.add(sessao_id);
		
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);
		
		DataMap item = new DataMap();
		item.put("nomeColuna", "ITEM");
		item.put("tipoColuna", "int");
		item.put("tamanhoColuna", 10);
		listaColunas.add(item);
		
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "decimal");
		valor.put("tamanhoColuna", 14);
		listaColunas.add(valor);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		
		DataMap tipo_encargo = new DataMap();
		tipo_encargo.put("nomeColuna", "TIPO_ENCARGO");
		tipo_encargo.put("tipoColuna", "T_CODIGO");
		tipo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(tipo_encargo);
		
		DataMap tipodesconto = new DataMap();
		tipodesconto.put("nomeColuna", "TIPODESCONTO");
		tipodesconto.put("tipoColuna", "T_CODIGO");
		tipodesconto.put("tamanhoColuna", 20);
		listaColunas.add(tipodesconto);
		
		return listaColunas;
	}


	/**
	 * Each known key is looked up in MensagemLyceum. A lookup that returns the key itself is taken
	 * to mean no entry, and the built-in Portuguese text is used instead. For example, the
	 * sessao_id "nao.informado" key with no entry gives "Campo sessao_id não informado.". A null
	 * key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
	
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.campo.sessao_id.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once for this comparison and once for
			// the returned value.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Campo sessao_id n\u00e3o informado.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo sessao_id n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Campo cobranca n\u00e3o informado.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo cobranca n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.campo.item.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Campo item n\u00e3o informado.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.item.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo item n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo valor n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Precis\u00e3o do campo valor n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo descricao n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.tipo_encargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo tipo_encargo n\u00e3o permitido.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.tipodesconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "Tamanho do campo tipodesconto n\u00e3o permitido.";
            }
		}
			
		// This key and the next one are used only by validarPrimaryKey; the keys above are used by
		// the field validations.
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.auxitemcredout.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "AuxItemCredOut n\u00e3o cadastrado.";
            }
		}
			
		if (chave.equals("lyceum.ly_aux_item_cred_out.cadastro.auxitemcredout.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else {
			    return "AuxItemCredOut j\u00e1 cadastrado.";
            }
		}
			
		// An unrecognised key is returned unchanged, so the caller sees the raw key as the
		// message.
		return chave;
	}
	

	/**
	 * Checks the three required fields in the order sessao_id, cobranca, item and throws on the
	 * first one that Validacoes.ehNullOuVazio rejects. Only that one message is reported even if
	 * several fields are missing. A null entidade throws NullPointerException.
	 */
	protected void validarNull(Ly_aux_item_cred_out entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id())) throw new LyceumException(
			getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.campo.sessao_id.nao.informado")
		);
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) throw new LyceumException(
			getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.campo.cobranca.nao.informado")
		);
		if (Validacoes.ehNullOuVazio(entidade.getItem())) throw new LyceumException(
			getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.campo.item.nao.informado")
		);
	
	}


	/**
	 * Null fields are skipped, so this checks length only and leaves required-field checks to
	 * validarNull. The first field over its limit throws, and the checks run in column order.
	 */
	protected void validarTamanhoCampos(Ly_aux_item_cred_out entidade) {
	
		if (entidade.getSessao_id() != null) {
			if (entidade.getSessao_id().length() > 40) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.sessao_id.nao.permitido")
			);
		}
			
		if (entidade.getCobranca() != null) {
			// The limit applies to the decimal string of the number, so a minus sign counts. For
			// example, 12345678901 has 11 characters and is rejected, while -123456789 has 10 and
			// passes.
			if (entidade.getCobranca().toString().length() > 10) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.cobranca.nao.permitido")
			);
		}
			
		
		// Works on a local copy. The entity keeps its original valor; the rounding only decides
		// whether the limit is exceeded.
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {	
			// Rounds to 6 decimal places (HALF_UP) and strips trailing zeros, so digits beyond the
			// sixth decimal place do not count. For example, 12345678.1234567 becomes
			// 12345678.123457, which has precision 14 and passes. 1.50 becomes 1.5, which has
			// precision 2.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			
			// precision() counts all significant digits on both sides of the decimal point. It is
			// compared with 14, the VALOR column size.
			if ((number != null) && (number.precision() > 14)) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.valor.nao.permitido")
			);
	
		}
			
	
		if (entidade.getDescricao() != null) {
			if (entidade.getDescricao().length() > 100) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.descricao.nao.permitido")
			);
		}
			
	
		if (entidade.getTipo_encargo() != null) {
			if (entidade.getTipo_encargo().length() > 20) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.tipo_encargo.nao.permitido")
			);
		}
			
	
		if (entidade.getTipodesconto() != null) {
			if (entidade.getTipodesconto().length() > 20) throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.tamanho.campo.tipodesconto.nao.permitido")
			);
		}
			
	
				
	}


	/**
	 * Insertion checks only the new entity and removal only the old one. An update checks the new
	 * entity first and then the old one, so errors in the new data are reported first. Any other
	 * operation value passes without checks.
	 */
	protected void validarCampos(
			Ly_aux_item_cred_out entidadeVelha, 
			Ly_aux_item_cred_out entidadeNova, 
			OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else
		    
		if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else
		    
		if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}


	/**
	 * Removal fails when the old entity has no PK or its PK is not in the repository. An update
	 * checks the new entity's PK and fails only if it is non-null and absent, so a null PK passes.
	 * An insert fails only if a non-null PK already exists.
	 */
	protected void validarPrimaryKey(
			Ly_aux_item_cred_out entidadeVelha,
			Ly_aux_item_cred_out entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || 
				!getRepositorio().existePK(entidadeVelha.getPK(), Ly_aux_item_cred_out.class)
			) {
				throw new LyceumException(
					getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.auxitemcredout.nao.cadastrado")
				);
			}
		} else
		    
		if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null &&
				!getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_item_cred_out.class)
			) {
				throw new LyceumException(
					getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.auxitemcredout.nao.cadastrado")
				);
			}
		} else
		    
		if (operacao == OperacaoDAO.INSERCAO &&
			entidadeNova.getPK() != null &&
			getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_item_cred_out.class)
		) {
			throw new LyceumException(
				getErrorMessage("lyceum.ly_aux_item_cred_out.cadastro.auxitemcredout.ja.cadastrado")
			);
		}
	}



	/********************************
	 * Procedure PrI
	 ***************************/
	protected String executePrI(Ly_aux_item_cred_out entidade) {
		// Returns null without touching the connection when the procedure is absent. A null can
		// also come back when the procedure leaves parameter 1 as SQL NULL, so null alone does not
		// tell the two cases apart.
		if (!existeEP("a_APrI_LY_AUX_ITEM_CRED_OUT")) return null;

		// The connection is taken from the repository and stays open. Only the CallableStatement
		// is closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APrI_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?)}"
			)) {

			// Parameter 1 is bound as an input null and registered below as an output VARCHAR. The
			// procedure writes its error text there.
			stmt.setString(1, null);
  
			stmt.setString(2, entidade.getSessao_id());
			// cobranca and item are bound as BigDecimal, converted from their numeric values,
			// while null stays SQL NULL. For example, cobranca 42 is sent as BigDecimal 42.
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(4, entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(5, entidade.getValor());
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getTipo_encargo());
			stmt.setString(8, entidade.getTipodesconto());
  
			// All eight parameters are registered as outputs, so the procedure may rewrite any
			// field. The values are copied into the entity after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.INTEGER);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
			entidade.setSessao_id(stmt.getString(2));
			// getLong and getInt return 0 for SQL NULL, so a null cobranca or item written by the
			// procedure becomes 0 in the entity, not null.
			entidade.setCobranca(stmt.getLong(3));
			entidade.setItem(stmt.getInt(4));
			entidade.setValor(stmt.getBigDecimal(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setTipo_encargo(stmt.getString(7));
			entidade.setTipodesconto(stmt.getString(8));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the message text. The original exception is not passed on.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/********************************
	 * Procedure PoI
	 ***************************/
	protected String executePoI(Ly_aux_item_cred_out entidade) {
		// Same binding as executePrI, but only parameter 1 is an output. The entity is left
		// unchanged and only the procedure's error text is returned.
		if (!existeEP("a_APoI_LY_AUX_ITEM_CRED_OUT")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APoI_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?)}"
			)) {

			stmt.setString(1, null);
  
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(4, entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(5, entidade.getValor());
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getTipo_encargo());
			stmt.setString(8, entidade.getTipodesconto());
  
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/********************************
	 * Procedure PrU
	 ***************************/
	protected String executePrU(Ly_aux_item_cred_out entidadeNova, Ly_aux_item_cred_out entidadeVelha) {
		// Takes 15 parameters: 1 is the error text, 2 to 8 are the old row as inputs only, and 9
		// to 15 are the new row as inputs and outputs. Only entidadeNova is rewritten from the
		// results.
		if (!existeEP("a_APrU_LY_AUX_ITEM_CRED_OUT")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APrU_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"
			)) {

			stmt.setString(1, null);
  
			// Old values are bound before new ones, although entidadeNova is the first Java
			// argument. Swapping the arguments at a call site would send the rows in the wrong
			// positions.
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getValor());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getTipo_encargo());
			stmt.setString(8, entidadeVelha.getTipodesconto());
			stmt.setString(9, entidadeNova.getSessao_id());
			stmt.setBigDecimal(10, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setBigDecimal(11, entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(12, entidadeNova.getValor());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setString(14, entidadeNova.getTipo_encargo());
			stmt.setString(15, entidadeNova.getTipodesconto());
  
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Parameters 2 to 8 are not registered as outputs, so entidadeVelha is never changed
			// by the procedure.
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.INTEGER);
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
			entidadeNova.setSessao_id(stmt.getString(9));
			// As in executePrI, SQL NULL for cobranca or item comes back as 0 in entidadeNova.
			entidadeNova.setCobranca(stmt.getLong(10));
			entidadeNova.setItem(stmt.getInt(11));
			entidadeNova.setValor(stmt.getBigDecimal(12));
			entidadeNova.setDescricao(stmt.getString(13));
			entidadeNova.setTipo_encargo(stmt.getString(14));
			entidadeNova.setTipodesconto(stmt.getString(15));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/********************************
	 * Procedure PoU
	 ***************************/
	protected String executePoU(Ly_aux_item_cred_out entidadeNova, Ly_aux_item_cred_out entidadeVelha) {
		// Binds the same 15 parameters as executePrU, but only parameter 1 is an output. Neither
		// entity is modified; only the error text is returned.
		if (!existeEP("a_APoU_LY_AUX_ITEM_CRED_OUT")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APoU_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"
			)) {

			stmt.setString(1, null);
  
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getValor());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getTipo_encargo());
			stmt.setString(8, entidadeVelha.getTipodesconto());
			stmt.setString(9, entidadeNova.getSessao_id());
			stmt.setBigDecimal(10, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setBigDecimal(11, entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(12, entidadeNova.getValor());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setString(14, entidadeNova.getTipo_encargo());
			stmt.setString(15, entidadeNova.getTipodesconto());
  
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/********************************
	 * Procedure PrD
	 ***************************/
	protected String executePrD(Ly_aux_item_cred_out entidade) {
		// Has the same shape as executePrI: all eight parameters are inputs and outputs, and the
		// results are copied back into the entity being removed.
		if (!existeEP("a_APrD_LY_AUX_ITEM_CRED_OUT")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APrD_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?)}"
			)) {

			stmt.setString(1, null);
  
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(4, entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(5, entidade.getValor());
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getTipo_encargo());
			stmt.setString(8, entidade.getTipodesconto());
  
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.INTEGER);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
			entidade.setSessao_id(stmt.getString(2));
			entidade.setCobranca(stmt.getLong(3));
			entidade.setItem(stmt.getInt(4));
			entidade.setValor(stmt.getBigDecimal(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setTipo_encargo(stmt.getString(7));
			entidade.setTipodesconto(stmt.getString(8));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/********************************
	 * Procedure PoD
	 ***************************/
	protected String executePoD(Ly_aux_item_cred_out entidade) {
		// Has the same shape as executePoI: the entity is sent as input only, and only parameter 1
		// is read back.
		if (!existeEP("a_APoD_LY_AUX_ITEM_CRED_OUT")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall(
	  			"{call a_APoD_LY_AUX_ITEM_CRED_OUT(?,?,?,?,?,?,?,?)}"
			)) {

			stmt.setString(1, null);
  
			stmt.setString(2, entidade.getSessao_id());
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
			stmt.setBigDecimal(4, entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(5, entidade.getValor());
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getTipo_encargo());
			stmt.setString(8, entidade.getTipodesconto());
  
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	      
	  		stmt.execute();

	  		erro =stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}}
