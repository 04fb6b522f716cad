/*
 * Checks and forwards records of the LY_DIPLOMA_STATUS_LOTE table for the Ly_diploma_status_lote
 * entity, as an abstract layer over ServicoDAO. The column metadata and the length checks use the
 * same limits, and every validation failure throws LyceumException with text resolved by
 * getErrorMessage. validarCampos picks the old and/or new entity to check for each OperacaoDAO
 * value, validarPrimaryKey asks the repository whether the key exists, and validarReferencias
 * blocks removal while LY_DIPLOMA_HISTORICO rows share the ETAPA. Six execute methods each call an
 * optional stored procedure on the repository's connection and return its first out parameter as
 * error text; three of them also copy procedure-rewritten column values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_diploma_status_lote;

public abstract class ServicoDiplomaStatusLoteDAOBase extends ServicoDAO<Ly_diploma_status_lote> {

	/**
	 * The table name is also the suffix of every stored procedure called below.
	 */
	public String getTabela() {		 
		return "LY_DIPLOMA_STATUS_LOTE"; 
	}

	/**
	 * Lists columns in the order ETAPA, ORDEM, OBS, EXECUTA_BOTAO, COR_ETAPA; the sizes 30, 3,
	 * 100, 30 and 20 are the same limits validarTamanhoCampos enforces, so a size change here
	 * needs the matching change there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "varchar");
		etapa.put("tamanhoColuna", 30);
		listaColunas.add(etapa);
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		// ORDEM's size 3 counts digits of its text form, which is how validarTamanhoCampos
		// measures it.
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "varchar");
		obs.put("tamanhoColuna", 100);
		listaColunas.add(obs);
		DataMap executa_botao = new DataMap();
		executa_botao.put("nomeColuna", "EXECUTA_BOTAO");
		executa_botao.put("tipoColuna", "varchar");
		executa_botao.put("tamanhoColuna", 30);
		listaColunas.add(executa_botao);
		DataMap cor_etapa = new DataMap();
		cor_etapa.put("nomeColuna", "COR_ETAPA");
		cor_etapa.put("tipoColuna", "T_CODIGO");
		cor_etapa.put("tamanhoColuna", 20);
		listaColunas.add(cor_etapa);
		return listaColunas;
	}

	/**
	 * Maps each known message key to display text; every branch has the same shape, so a new key
	 * needs both a branch here and a default sentence.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.campo.etapa.nao.informado")) {
			// A MensagemLyceum result that differs from the key itself is taken as a real
			// configured message and wins; a result equal to the key falls through to the built-in
			// Portuguese default.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Campo etapa não informado.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.etapa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Tamanho do campo etapa não permitido.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Campo ordem não informado.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Tamanho do campo ordem não permitido.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Tamanho do campo obs não permitido.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.executa_botao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Tamanho do campo executa_botao não permitido.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.cor_etapa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Tamanho do campo cor_etapa não permitido.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.diplomastatuslote.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "DiplomaStatusLote não cadastrado.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.diplomastatuslote.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "DiplomaStatusLote já cadastrado.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.remocao.nao.permitida.existe.diplomastatuslote.associado.a.diplomahistorico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Remoção não permitida: existe DiplomaStatusLote associado a DiplomaHistorico.";
		}
		if (chave.equals("lyceum.ly_diploma_status_lote.cadastro.alteracao.nao.permitida.existe.diplomastatuslote.associado.a.diplomahistorico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave); 
			}	
			return "Alteração não permitida: existe DiplomaStatusLote associado a DiplomaHistorico.";
		}		
		// A key with no branch comes back unchanged, so the exception message is then the raw key
		// text.
		return chave;
	}
		
	/**
	 * ETAPA and ORDEM are the required fields; ETAPA is checked first, so an entity missing both
	 * reports only the ETAPA message.
	 */
	protected void validarNull(Ly_diploma_status_lote entidade, boolean validaIdentity) {
        if(Validacoes.ehNullOuVazio(entidade.getEtapa())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.campo.etapa.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.campo.ordem.nao.informado"));
        }		
	}
	
	/**
	 * Null values pass every check here, since only present values are measured; the first field
	 * over its limit throws and later fields are not examined.
	 */
	protected void validarTamanhoCampos(Ly_diploma_status_lote entidade) {
        if (entidade.getEtapa() != null && entidade.getEtapa().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.etapa.nao.permitido"));
        }
        // ORDEM is measured by the length of its decimal text, so 999 passes and 1000 fails, and a
        // sign counts: -99 has length 3 and passes while -100 has length 4 and fails.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        if (entidade.getObs() != null && entidade.getObs().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        if (entidade.getExecuta_botao() != null && entidade.getExecuta_botao().length() > 30) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.executa_botao.nao.permitido"));
        }
        if (entidade.getCor_etapa() != null && entidade.getCor_etapa().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.tamanho.campo.cor_etapa.nao.permitido"));
        }
	}
	
	/**
	 * INSERCAO checks only the new entity and REMOCAO only the old one; any other operation value
	 * checks nothing.
	 */
	protected void validarCampos(Ly_diploma_status_lote entidadeVelha, Ly_diploma_status_lote entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {                
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On ALTERACAO the new entity is checked before the old, so when both are invalid the
            // caller sees the new entity's error.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
	
	/**
	 * Uses the repository's existePK against the Ly_diploma_status_lote class; REMOCAO and
	 * ALTERACAO report the not-registered message, INSERCAO the already-registered one.
	 */
	protected void validarPrimaryKey(Ly_diploma_status_lote entidadeVelha, Ly_diploma_status_lote entidadeNova, OperacaoDAO operacao){
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal needs a PK that is both present and found; a null PK fails immediately
            // without a repository call.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_diploma_status_lote.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.diplomastatuslote.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On ALTERACAO a null PK skips the lookup and passes, and only a present but unknown
            // PK throws.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_diploma_status_lote.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.diplomastatuslote.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On INSERCAO a null PK also passes, and only a PK already in the table throws.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_diploma_status_lote.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro.diplomastatuslote.ja.cadastrado"));
            }
        }
    }

	/**
	 * Only REMOCAO is checked; for insertion or alteration this method does nothing.
	 */
	protected void validarReferenceFkLyDiplomHistStatus(Ly_diploma_status_lote entidadeVelha, Ly_diploma_status_lote entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();
            // SELECT DISTINCT 1 only needs to show that some row exists; :etapa is a named
            // parameter bound from the map below.
            query.append(" SELECT DISTINCT 1 FROM LY_DIPLOMA_HISTORICO WHERE  LY_DIPLOMA_HISTORICO.ETAPA = :etapa ");         
            Map<String, Object> params = new HashMap<String, Object>();
            // The old entity supplies ETAPA because on removal it is the stored row being deleted.
            params.put("etapa", entidadeVelha.getEtapa());            
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key embeds the operation's lower-cased string form, so it matches the
                // remocao entry in getErrorMessage when that form is REMOCAO; any other form
                // reaches getErrorMessage as an unmatched key and is returned verbatim.
                throw new LyceumException(getErrorMessage("lyceum.ly_diploma_status_lote.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.diplomastatuslote.associado.a.diplomahistorico"));
            }
        }
    }

	/**
	 * Currently delegates to a single reference check, so every table-reference rule for this
	 * entity runs through here.
	 */
	protected void validarReferencias(Ly_diploma_status_lote entidadeVelha, Ly_diploma_status_lote entidadeNova, OperacaoDAO operacao) { 
		validarReferenceFkLyDiplomHistStatus(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_DIPLOMA_STATUS_LOTE with the five columns as in/out parameters, so the
	 * procedure can rewrite them, and overwrites the entity with what it returns.
	 */
	protected String executePrI(Ly_diploma_status_lote entidade) {
		// When existeEP reports the procedure absent, the result is null rather than the empty
		// string the procedure path starts from, so callers can tell "not called" from "called".
		if(!existeEP("a_APrI_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		// Only the statement is closed by try-with-resources; the connection stays with the
		// repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?)}")) {
			// Slot 1 carries no input and is registered below as the procedure's error-text
			// output.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEtapa());
			// ORDEM goes in as a NUMERIC BigDecimal built from its short value, for example 5
			// becomes BigDecimal 5, and a null ORDEM is sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(4, entidade.getObs());
			stmt.setString(5, entidade.getExecuta_botao());
			stmt.setString(6, entidade.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEtapa(stmt.getString(2));
			// JDBC getShort returns 0 for SQL NULL, so a NULL ORDEM from the procedure is stored
			// as 0, not null.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setObs(stmt.getString(4));
			entidade.setExecuta_botao(stmt.getString(5));
			entidade.setCor_etapa(stmt.getString(6));
			return erro;			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

	/**
	 * Same parameter layout as executePrI, but only slot 1 is read back; the entity is never
	 * modified.
	 */
	protected String executePoI(Ly_diploma_status_lote entidade) {
		if(!existeEP("a_APoI_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEtapa());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(4, entidade.getObs());
			stmt.setString(5, entidade.getExecuta_botao());
			stmt.setString(6, entidade.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

	/**
	 * Parameters 2 to 6 carry the old row and 7 to 11 the new row in the same column order, even
	 * though the method receives the new entity first.
	 */
	protected String executePrU(Ly_diploma_status_lote entidadeNova, Ly_diploma_status_lote entidadeVelha) {
		if(!existeEP("a_APrU_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getEtapa());
			// Both ORDEM values follow the same short-to-BigDecimal rule, with null sent as SQL
			// NULL.
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getObs());
			stmt.setString(5, entidadeVelha.getExecuta_botao());
			stmt.setString(6, entidadeVelha.getCor_etapa());

			stmt.setString(7, entidadeNova.getEtapa());
			stmt.setBigDecimal(8, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(9, entidadeNova.getObs());
			stmt.setString(10, entidadeNova.getExecuta_botao());
			stmt.setString(11, entidadeNova.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-row slots are registered as outputs, so the procedure can rewrite the
			// new values while the old ones stay input only.
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setEtapa(stmt.getString(7));
			// As with inserts, a NULL ORDEM returned in slot 8 becomes 0 on the new entity.
			entidadeNova.setOrdem(stmt.getShort(8));
			entidadeNova.setObs(stmt.getString(9));
			entidadeNova.setExecuta_botao(stmt.getString(10));
			entidadeNova.setCor_etapa(stmt.getString(11));

			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

	/**
	 * Same eleven-parameter layout as executePrU, but only the error text in slot 1 is read and
	 * neither entity changes.
	 */
	protected String executePoU(Ly_diploma_status_lote entidadeNova, Ly_diploma_status_lote entidadeVelha) {
		if(!existeEP("a_APoU_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getEtapa());
			stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getObs());
			stmt.setString(5, entidadeVelha.getExecuta_botao());
			stmt.setString(6, entidadeVelha.getCor_etapa());

			stmt.setString(7, entidadeNova.getEtapa());
			stmt.setBigDecimal(8, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(9, entidadeNova.getObs());
			stmt.setString(10, entidadeNova.getExecuta_botao());
			stmt.setString(11, entidadeNova.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

	/**
	 * Mirrors executePrI for deletion: all five columns are in/out and the entity receives
	 * whatever values the procedure returns.
	 */
	protected String executePrD(Ly_diploma_status_lote entidade) {
		if(!existeEP("a_APrD_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEtapa());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(4, entidade.getObs());
			stmt.setString(5, entidade.getExecuta_botao());
			stmt.setString(6, entidade.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEtapa(stmt.getString(2));
			// Here too getShort maps a returned NULL ORDEM to 0.
			entidade.setOrdem(stmt.getShort(3));
			entidade.setObs(stmt.getString(4));
			entidade.setExecuta_botao(stmt.getString(5));
			entidade.setCor_etapa(stmt.getString(6));
			return erro;			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

	/**
	 * Mirrors executePoI for deletion: the columns go in, only the error text in slot 1 comes
	 * back, and the entity is left as it was.
	 */
	protected String executePoD(Ly_diploma_status_lote entidade) {
		if(!existeEP("a_APoD_LY_DIPLOMA_STATUS_LOTE")) {
			return null; 
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DIPLOMA_STATUS_LOTE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEtapa());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(4, entidade.getObs());
			stmt.setString(5, entidade.getExecuta_botao());
			stmt.setString(6, entidade.getCor_etapa());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;			
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
		}		
	}

}
