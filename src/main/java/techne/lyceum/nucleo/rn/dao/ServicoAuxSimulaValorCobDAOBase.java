/*
 * Describes an eight-column table to a generic DAO base, validates entity versions per insert,
 * update or delete, and calls optional database procedures named after the table. getErrorMessage
 * supplies every error text, preferring a localized message and falling back to a built-in
 * Portuguese default. validarCampos checks required fields and sizes for whichever entity version
 * the operation touches, and validarPrimaryKey checks key existence through the repository. The
 * six execute methods each ask existeEP whether their procedure exists and return null if not.
 * Otherwise they bind fields by position on the repository's connection, with slot 1 reserved for
 * an error text, and some copy changed values back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aux_simula_valor_cob;

/**
 * Generic over Ly_aux_simula_valor_cob, so every validator and procedure helper takes or fills
 * that entity; the repository reached through getRepositorio supplies both key lookups and the
 * JDBC connection.
 */
public abstract class ServicoAuxSimulaValorCobDAOBase extends ServicoDAO<Ly_aux_simula_valor_cob> {
	
	/**
	 * The same table name is the suffix of every procedure name called by the execute methods
	 * below.
	 */
	public String getTabela() {
		return "LY_AUX_SIMULA_VALOR_COB";
	}
	
	/**
	 * Builds a fresh list on each call, so callers may modify it. The order SESSAO_ID, COBRANCA,
	 * NUMERO_COBR, RESP, ALUNO, ANO, MES, VALOR_COBR is the same order in which the execute
	 * methods bind fields to procedure slots 2 to 9, and the sizes match the limits in
	 * validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Each descriptor uses the keys nomeColuna, tipoColuna and tamanhoColuna; the type names
		// are passed through as plain text.
		DataMap sessao_id = new DataMap();
		sessao_id.put("nomeColuna","SESSAO_ID");
		sessao_id.put("tipoColuna","varchar");
		sessao_id.put("tamanhoColuna", 40);
		listaColunas.add(sessao_id);
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna","COBRANCA");
		cobranca.put("tipoColuna","T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);
		DataMap numero_cobr = new DataMap();
		numero_cobr.put("nomeColuna","NUMERO_COBR");
		numero_cobr.put("tipoColuna","T_NUMERO");
		numero_cobr.put("tamanhoColuna", 10);
		listaColunas.add(numero_cobr);
		DataMap resp = new DataMap();
		resp.put("nomeColuna","RESP");
		resp.put("tipoColuna","T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap mes = new DataMap();
		mes.put("nomeColuna","MES");
		mes.put("tipoColuna","T_MES");
		mes.put("tamanhoColuna", 2);
		listaColunas.add(mes);
		DataMap valor_cobr = new DataMap();
		valor_cobr.put("nomeColuna","VALOR_COBR");
		valor_cobr.put("tipoColuna","T_DECIMAL_MEDIO");
		// For this column the size 10 is checked as significant digits after rounding to two
		// decimals, not as characters.
		valor_cobr.put("tamanhoColuna", 10);
		listaColunas.add(valor_cobr);
		return listaColunas;
	}

	/**
	 * Resolves a key in two steps: MensagemLyceum.get is asked for it, and a result equal to the
	 * key itself counts as no translation, so the built-in Portuguese text is used instead. A key
	 * matched by none of the branches is returned unchanged, so a mistyped key shows up as the raw
	 * key inside the thrown exception.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.sessao_id.nao.informado")) {
			// MensagemLyceum.get is called twice per hit, once for the comparison and once for the
			// value; if it returned null, the comparison would be true and null would be returned.
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo sessao_id não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo sessao_id não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.cobranca.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo cobranca não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo cobranca não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.numero_cobr.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo numero_cobr não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.numero_cobr.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo numero_cobr não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.resp.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo resp não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.resp.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo resp não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.aluno.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo aluno não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.aluno.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo aluno não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.ano.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo ano não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.ano.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo ano não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.mes.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo mes não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.mes.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo mes não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.campo.valor_cobr.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Campo valor_cobr não informado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.valor_cobr.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Tamanho do campo valor_cobr não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.precisao.campo.valor_cobr.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"Precisão do campo valor_cobr não permitido.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.auxsimulavalorcob.nao.cadastrado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"AuxSimulaValorCob não cadastrado.";
		} else if(chave.equals("lyceum.ly_aux_simula_valor_cob.cadastro.auxsimulavalorcob.ja.cadastrado")) {
			return (!chave.equals(MensagemLyceum.get(chave)))?MensagemLyceum.get(chave):"AuxSimulaValorCob já cadastrado.";
		}		
		return chave;
	}
	
	/**
	 * Checks the eight required fields in column order and throws a LyceumException for the first
	 * one that Validacoes.ehNullOuVazio flags, so a caller sees only one missing field at a time
	 * and later fields are not examined once one fails.
	 */
	protected void validarNull(Ly_aux_simula_valor_cob entidade, boolean validaIdentity) {

		if(Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.sessao_id.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getCobranca())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.cobranca.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getNumero_cobr())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.numero_cobr.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.resp.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.aluno.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.ano.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getMes())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.mes.nao.informado"));
		}
		

		if(Validacoes.ehNullOuVazio(entidade.getValor_cobr())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.campo.valor_cobr.nao.informado"));
		}
		

	}
	
	/**
	 * Null fields are skipped here, since missing values are validarNull's job; each non-null
	 * field is compared with the size declared in getDefinicaoColunas, and the first violation
	 * throws.
	 */
	protected void validarTamanhoCampos(Ly_aux_simula_valor_cob entidade) {

		if(entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.sessao_id.nao.permitido"));
		}
		

		// Numeric fields are measured by the length of their decimal text, so a minus sign counts:
		// 9999999999 (10 characters) passes, 12345678901 (11) fails, and -999999999 uses all 10.
		if(entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}
		

		if(entidade.getNumero_cobr() != null && entidade.getNumero_cobr().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.numero_cobr.nao.permitido"));
		}
		

		if(entidade.getResp() != null && entidade.getResp().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.resp.nao.permitido"));
		}
		

		if(entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		

		// ANO allows four characters, so 9999 passes and 10000 fails; MES allows two, so values
		// from -9 to 99 pass and 100 or -10 fail.
		if(entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		

		if(entidade.getMes() != null && entidade.getMes().toString().length() > 2) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.mes.nao.permitido"));
		}
		

		// The amount is rounded to two decimals half-up, trailing zeros are stripped, and the
		// remaining significant digits are counted: 12345678.905 rounds to 12345678.91 (precision
		// 10, accepted), while 123456789.12 keeps precision 11 and is rejected. The rounded value
		// lives only in this local; the entity keeps its original amount.
		BigDecimal number = entidade.getValor_cobr();
		if(!Validacoes.ehNullOuVazio(number)) {
		  number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
		  if(number !=null && number.precision() > 10) {
			  throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.tamanho.campo.valor_cobr.nao.permitido"));
		  }
		}
		

	}

	/**
	 * Chooses which version to validate: insertion checks only the new entity, removal only the
	 * old one, and update checks the new one and then the old one, so on update an error in the
	 * new data is reported first. Any other operation value passes without checks.
	 */
	protected void validarCampos(Ly_aux_simula_valor_cob entidadeVelha, Ly_aux_simula_valor_cob entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);			
			validarTamanhoCampos(entidadeNova);	
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);					
        } else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);					
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);					
		}
	}
	
	/**
	 * Uses the repository's existePK to enforce key rules: removal needs an old key that is set
	 * and present, update needs the new key to exist when it is set, and insertion needs the new
	 * key to be absent when it is set. A null key on update or insertion skips the lookup, while a
	 * null key on removal is an error.
	 */
	protected void validarPrimaryKey(Ly_aux_simula_valor_cob entidadeVelha, Ly_aux_simula_valor_cob entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so existePK is never asked about a null key.
			if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_aux_simula_valor_cob.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.auxsimulavalorcob.nao.cadastrado"));
			}					
		} else if(operacao == OperacaoDAO.ALTERACAO) {				
			if(entidadeNova.getPK() != null) {
				if(!this.getRepositorio().existePK(entidadeNova.getPK(),Ly_aux_simula_valor_cob.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.auxsimulavalorcob.nao.cadastrado"));
				}	
			}
		} else if(operacao == OperacaoDAO.INSERCAO) {
			if(entidadeNova.getPK() != null) {
				if(this.getRepositorio().existePK(entidadeNova.getPK(),Ly_aux_simula_valor_cob.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_aux_simula_valor_cob.cadastro.auxsimulavalorcob.ja.cadastrado"));
				}
			}	
		}
	}
	
    /**
     * Runs a_APrI_LY_AUX_SIMULA_VALOR_COB for the entity. Slot 1 carries back an error text and
     * slots 2 to 9 are in/out copies of the fields, so whatever the procedure writes into them
     * replaces the entity's values before the method returns that text.
     */
    protected String executePrI(Ly_aux_simula_valor_cob entidade) {
        // existeEP decides by procedure name; an absent procedure is not an error and makes the
        // caller receive null, the same value a procedure could leave in slot 1.
        if(!existeEP("a_APrI_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }			
        // The connection is taken from the repository and is not closed here; only the statement
        // is closed, by the try-with-resources block.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as SQL NULL and is registered as output below, so the procedure can
			// use it to return an error message.
			stmt.setString(1, null);		
			stmt.setString(2,entidade.getSessao_id());		
			// Integer-typed fields are turned into BigDecimal through longValue, shortValue or
			// byteValue because these slots are registered as NUMERIC; a null field is sent as SQL
			// NULL.
			stmt.setBigDecimal(3,entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidade.getNumero_cobr()!=null?new BigDecimal(entidade.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidade.getResp());		
			stmt.setString(6,entidade.getAluno());		
			stmt.setBigDecimal(7,entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidade.getMes()!=null?new BigDecimal(entidade.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidade.getValor_cobr());		
			       	
			// Registering every slot as output makes them in/out parameters; the registered types
			// follow the column order of getDefinicaoColunas.
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.registerOutParameter(2,Types.VARCHAR);		
			stmt.registerOutParameter(3,Types.NUMERIC);		
			stmt.registerOutParameter(4,Types.NUMERIC);		
			stmt.registerOutParameter(5,Types.VARCHAR);		
			stmt.registerOutParameter(6,Types.VARCHAR);		
			stmt.registerOutParameter(7,Types.NUMERIC);		
			stmt.registerOutParameter(8,Types.NUMERIC);		
			stmt.registerOutParameter(9,Types.DECIMAL);		
			// Output slots can only be read after execute returns.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setSessao_id(stmt.getString(2));
			// getLong, getShort and getByte return 0 when the procedure leaves SQL NULL, so a
			// numeric field that was null comes back as 0; the String and BigDecimal getters keep
			// null.
			entidade.setCobranca(stmt.getLong(3));
			entidade.setNumero_cobr(stmt.getLong(4));
			entidade.setResp(stmt.getString(5));
			entidade.setAluno(stmt.getString(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setMes(stmt.getByte(8));
			entidade.setValor_cobr(stmt.getBigDecimal(9));
			return erro;
        } catch (SQLException e) {
            // Whatever the error code, the SQLException is rethrown as a
            // TechneApplicationException carrying only the driver's message; the code and the
            // original exception are not attached.
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }	
    }

    /**
     * Runs a_APoI_LY_AUX_SIMULA_VALOR_COB with the same nine slots as executePrI, but only slot 1
     * is an output, so the entity is sent as it is and never modified; the result is the
     * procedure's error text, or null when the procedure does not exist.
     */
    protected String executePoI(Ly_aux_simula_valor_cob entidade) {
        if(!existeEP("a_APoI_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }	    	
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);		
			stmt.setString(2,entidade.getSessao_id());		
			stmt.setBigDecimal(3,entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidade.getNumero_cobr()!=null?new BigDecimal(entidade.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidade.getResp());		
			stmt.setString(6,entidade.getAluno());		
			stmt.setBigDecimal(7,entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidade.getMes()!=null?new BigDecimal(entidade.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidade.getValor_cobr());		
			       	
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
        } catch (SQLException e) {
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }			
    }

    /**
     * The signature takes the new entity first, but the call binds the old entity to slots 2 to 9
     * and the new one to slots 10 to 17. Only slot 1 and the new-entity slots are registered as
     * outputs, so the procedure can rewrite the new values while the old ones are input only.
     */
    protected String executePrU(Ly_aux_simula_valor_cob entidadeNova, Ly_aux_simula_valor_cob entidadeVelha) {
        if(!existeEP("a_APrU_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }	    	
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);		
			stmt.setString(2,entidadeVelha.getSessao_id());		
			stmt.setBigDecimal(3,entidadeVelha.getCobranca()!=null?new BigDecimal(entidadeVelha.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidadeVelha.getNumero_cobr()!=null?new BigDecimal(entidadeVelha.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidadeVelha.getResp());		
			stmt.setString(6,entidadeVelha.getAluno());		
			stmt.setBigDecimal(7,entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidadeVelha.getMes()!=null?new BigDecimal(entidadeVelha.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidadeVelha.getValor_cobr());		
			stmt.setString(10,entidadeNova.getSessao_id());		
			stmt.setBigDecimal(11,entidadeNova.getCobranca()!=null?new BigDecimal(entidadeNova.getCobranca().longValue()):null);		
			stmt.setBigDecimal(12,entidadeNova.getNumero_cobr()!=null?new BigDecimal(entidadeNova.getNumero_cobr().longValue()):null);		
			stmt.setString(13,entidadeNova.getResp());		
			stmt.setString(14,entidadeNova.getAluno());		
			stmt.setBigDecimal(15,entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno().shortValue()):null);		
			stmt.setBigDecimal(16,entidadeNova.getMes()!=null?new BigDecimal(entidadeNova.getMes().byteValue()):null);		
			stmt.setBigDecimal(17,entidadeNova.getValor_cobr());		
			       	
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.registerOutParameter(10,Types.VARCHAR);		
			stmt.registerOutParameter(11,Types.NUMERIC);		
			stmt.registerOutParameter(12,Types.NUMERIC);		
			stmt.registerOutParameter(13,Types.VARCHAR);		
			stmt.registerOutParameter(14,Types.VARCHAR);		
			stmt.registerOutParameter(15,Types.NUMERIC);		
			stmt.registerOutParameter(16,Types.NUMERIC);		
			stmt.registerOutParameter(17,Types.DECIMAL);		
			stmt.execute();
			erro = stmt.getString(1);
			// Read-back goes into entidadeNova only; the same 0-for-NULL behaviour of getLong,
			// getShort and getByte applies to COBRANCA, NUMERO_COBR, ANO and MES.
			entidadeNova.setSessao_id(stmt.getString(10));
			entidadeNova.setCobranca(stmt.getLong(11));
			entidadeNova.setNumero_cobr(stmt.getLong(12));
			entidadeNova.setResp(stmt.getString(13));
			entidadeNova.setAluno(stmt.getString(14));
			entidadeNova.setAno(stmt.getShort(15));
			entidadeNova.setMes(stmt.getByte(16));
			entidadeNova.setValor_cobr(stmt.getBigDecimal(17));
			return erro;
        } catch (SQLException e) {
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }			    
    }

    /**
     * Same seventeen-slot layout as executePrU, old values then new, but only the error text in
     * slot 1 is read back, so neither entity changes.
     */
    protected String executePoU(Ly_aux_simula_valor_cob entidadeNova, Ly_aux_simula_valor_cob entidadeVelha) {
        if(!existeEP("a_APoU_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }		    	
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);		
			stmt.setString(2,entidadeVelha.getSessao_id());		
			stmt.setBigDecimal(3,entidadeVelha.getCobranca()!=null?new BigDecimal(entidadeVelha.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidadeVelha.getNumero_cobr()!=null?new BigDecimal(entidadeVelha.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidadeVelha.getResp());		
			stmt.setString(6,entidadeVelha.getAluno());		
			stmt.setBigDecimal(7,entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidadeVelha.getMes()!=null?new BigDecimal(entidadeVelha.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidadeVelha.getValor_cobr());		
			stmt.setString(10,entidadeNova.getSessao_id());		
			stmt.setBigDecimal(11,entidadeNova.getCobranca()!=null?new BigDecimal(entidadeNova.getCobranca().longValue()):null);		
			stmt.setBigDecimal(12,entidadeNova.getNumero_cobr()!=null?new BigDecimal(entidadeNova.getNumero_cobr().longValue()):null);		
			stmt.setString(13,entidadeNova.getResp());		
			stmt.setString(14,entidadeNova.getAluno());		
			stmt.setBigDecimal(15,entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno().shortValue()):null);		
			stmt.setBigDecimal(16,entidadeNova.getMes()!=null?new BigDecimal(entidadeNova.getMes().byteValue()):null);		
			stmt.setBigDecimal(17,entidadeNova.getValor_cobr());		
			       	
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
        } catch (SQLException e) {
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }			    
    }

    /**
     * Runs a_APrD_LY_AUX_SIMULA_VALOR_COB with the same in/out layout as executePrI, so the
     * procedure can rewrite the fields of the given entity before the error text is returned.
     */
    protected String executePrD(Ly_aux_simula_valor_cob entidade) {
        if(!existeEP("a_APrD_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }			    	
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);		
			stmt.setString(2,entidade.getSessao_id());		
			stmt.setBigDecimal(3,entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidade.getNumero_cobr()!=null?new BigDecimal(entidade.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidade.getResp());		
			stmt.setString(6,entidade.getAluno());		
			stmt.setBigDecimal(7,entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidade.getMes()!=null?new BigDecimal(entidade.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidade.getValor_cobr());		
			       	
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.registerOutParameter(2,Types.VARCHAR);		
			stmt.registerOutParameter(3,Types.NUMERIC);		
			stmt.registerOutParameter(4,Types.NUMERIC);		
			stmt.registerOutParameter(5,Types.VARCHAR);		
			stmt.registerOutParameter(6,Types.VARCHAR);		
			stmt.registerOutParameter(7,Types.NUMERIC);		
			stmt.registerOutParameter(8,Types.NUMERIC);		
			stmt.registerOutParameter(9,Types.DECIMAL);		
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setSessao_id(stmt.getString(2));
			entidade.setCobranca(stmt.getLong(3));
			entidade.setNumero_cobr(stmt.getLong(4));
			entidade.setResp(stmt.getString(5));
			entidade.setAluno(stmt.getString(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setMes(stmt.getByte(8));
			entidade.setValor_cobr(stmt.getBigDecimal(9));
			return erro;
        } catch (SQLException e) {
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }			    
    }

    /**
     * Runs a_APoD_LY_AUX_SIMULA_VALOR_COB with input-only field slots, like executePoI, returning
     * only the error text from slot 1, or null when the procedure does not exist.
     */
    protected String executePoD(Ly_aux_simula_valor_cob entidade) {
        if(!existeEP("a_APoD_LY_AUX_SIMULA_VALOR_COB")) {
           return null;
        }			    
	    	
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUX_SIMULA_VALOR_COB(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);		
			stmt.setString(2,entidade.getSessao_id());		
			stmt.setBigDecimal(3,entidade.getCobranca()!=null?new BigDecimal(entidade.getCobranca().longValue()):null);		
			stmt.setBigDecimal(4,entidade.getNumero_cobr()!=null?new BigDecimal(entidade.getNumero_cobr().longValue()):null);		
			stmt.setString(5,entidade.getResp());		
			stmt.setString(6,entidade.getAluno());		
			stmt.setBigDecimal(7,entidade.getAno()!=null?new BigDecimal(entidade.getAno().shortValue()):null);		
			stmt.setBigDecimal(8,entidade.getMes()!=null?new BigDecimal(entidade.getMes().byteValue()):null);		
			stmt.setBigDecimal(9,entidade.getValor_cobr());		
			       	
			stmt.registerOutParameter(1,Types.VARCHAR);		
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
        } catch (SQLException e) {
            if( e.getErrorCode()  > 50000 ) {
            	throw new TechneApplicationException(e.getMessage());
            } else {
            	throw new TechneApplicationException(e.getMessage());
            }
        }			    
    }
}
