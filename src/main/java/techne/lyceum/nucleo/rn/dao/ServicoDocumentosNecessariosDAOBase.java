/*
 * Describes and validates rows of LY_DOCUMENTOS_NECESSARIOS, where each row is keyed by a servico
 * code and a documento code and carries an optional nome. The column list and the length checks
 * use the same limits: 20, 20 and 100 characters. The validation methods take an old entity, a new
 * entity and an OperacaoDAO value, pick which entity to check from the operation, and report a
 * failure by throwing LyceumException with text from getErrorMessage. The foreign-key and
 * reference checks run existence queries through getRepositorio(). The execute methods call a_A*
 * stored procedures on the repository's connection only when existeEP reports that the procedure
 * exists; some of them write values from the procedure back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;

/**
 * Abstract, so a subclass supplies whatever ServicoDAO still requires; every check and procedure
 * call here is typed to Ly_documentos_necessarios.
 */
public abstract class ServicoDocumentosNecessariosDAOBase extends ServicoDAO<Ly_documentos_necessarios> {
	public String getTabela() {
		return "LY_DOCUMENTOS_NECESSARIOS";
	}

	/**
	 * Builds a fresh list of three column descriptors on each call, in the order SERVICO,
	 * DOCUMENTO, NOME. The tamanhoColuna values must stay equal to the limits in
	 * validarTamanhoCampos, or metadata and validation will disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Defini\u00e7\u00e3o de coluna servico
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		// Defini\u00e7\u00e3o de coluna documento
		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "T_CODIGO");
		documento.put("tamanhoColuna", 20);
		listaColunas.add(documento);
		// Defini\u00e7\u00e3o de coluna nome
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);
		return listaColunas;
	}
	/**
	 * Resolves a key in two steps. MensagemLyceum.get(chave) is tried first; if it gives back the
	 * key unchanged, that counts as not found and the built-in Portuguese text is returned. Any
	 * key not listed falls through and is returned as is. For example,
	 * "...campo.servico.nao.informado" with no catalogue entry yields "Campo servico não
	 * informado.".
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo servico n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo servico n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.campo.documento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo documento n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.documento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo documento n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nome n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.documentosnecessarios.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DocumentosNecessarios n\u00e3o cadastrado.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.documentosnecessarios.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DocumentosNecessarios j\u00e1 cadastrado.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.documentosnecessarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TabelaServicos associado a DocumentosNecessarios.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.documentosnecessarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TabelaServicos associado a DocumentosNecessarios.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.remocao.nao.permitida.existe.documentosnecessarios.associado.a.documentosentregues")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remo\u00e7\u00e3o n\u00e3o permitida: existe DocumentosNecessarios associado a DocumentosEntregues.";
		} else if (chave.equals("lyceum.ly_documentos_necessarios.cadastro.alteracao.nao.permitida.existe.documentosnecessarios.associado.a.documentosentregues")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: existe DocumentosNecessarios associado a DocumentosEntregues.";
		}
		return chave;
	}

	/**
	 * Requires both key fields, servico and documento, to be filled; nome may be missing. Servico
	 * is checked first, so when both are absent only the servico message is reported.
	 */
	protected void validarNull(Ly_documentos_necessarios entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.campo.servico.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.campo.documento.nao.informado"));
		}
	}

	/**
	 * A null field passes here, because null is the job of validarNull. The limits are inclusive:
	 * a 20-character servico is accepted and a 21-character one throws.
	 */
	protected void validarTamanhoCampos(Ly_documentos_necessarios entidade) {
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getDocumento() != null && entidade.getDocumento().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.documento.nao.permitido"));
		}
		if (entidade.getNome() != null && entidade.getNome().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.tamanho.campo.nome.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity and removal checks only the old one. Alteration checks
	 * the new entity before the old one, so an error in the new data is reported first. Any other
	 * operation value skips all checks.
	 */
	protected void validarCampos(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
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
	 * Each operation has its own rule. Removal fails when the old key is null or not stored.
	 * Alteration fails only when the new key is non-null and not stored, so changing servico or
	 * documento to a pair that does not already exist is rejected as "não cadastrado". Insertion
	 * fails when a non-null new key is already stored. A null key on insertion or alteration is
	 * not checked here.
	 */
	protected void validarPrimaryKey(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_documentos_necessarios.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.documentosnecessarios.nao.cadastrado"));
			}
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_necessarios.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.documentosnecessarios.nao.cadastrado"));
			}
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_necessarios.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro.documentosnecessarios.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insertion and alteration. A null servico skips the check entirely, and
	 * validarNull is what rejects it. For example, an INSERCAO whose servico is absent from
	 * LY_TABELA_SERVICOS produces the key
	 * "...cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.documentosnecessarios".
	 */
	protected void validarForeignKeyFkLyDocumServDocsLyTabel(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getServico() == null) {
                return;
            }
            // Servico inalterado na alteracao: nao precisa validar de novo
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getServico().equals(entidadeVelha.getServico()))) {
                return;
            }
            // Asks only whether at least one LY_TABELA_SERVICOS row has this servico. The value is
            // passed as the named parameter :servico through params rather than joined into the
            // SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
            Map<String, Object> params = new HashMap<String, Object>();	
            params.put("servico", entidadeNova.getServico());
            // existeRegistroSql returning false means no matching service row was found, and the
            // operation is rejected.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.documentosnecessarios"));
			}
		}
	}

	/**
	 * Single entry point for foreign-key checks; this table has one foreign key, which is
	 * delegated to the method above.
	 */
	protected void validarForeignKey(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyDocumServDocsLyTabel(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs only on removal and uses the old entity's servico and documento. The row cannot be
	 * removed while any LY_DOCUMENTOS_ENTREGUES row holds the same pair. Insertion and alteration
	 * pass through without a query.
	 */
	protected void validarReferenceFkLyDocumDocEntLyDocum(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_ENTREGUES WHERE  LY_DOCUMENTOS_ENTREGUES.DOCUMENTO = :documento  AND  LY_DOCUMENTOS_ENTREGUES.SERVICO = :servico ";
            Map<String, Object> params = new HashMap<String, Object>();	
            params.put("documento", entidadeVelha.getDocumento());
            params.put("servico", entidadeVelha.getServico());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // With operacao REMOCAO the built key contains "remocao", which matches the
                // message at 95.
                throw new LyceumException(getErrorMessage("lyceum.ly_documentos_necessarios.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.documentosnecessarios.associado.a.documentosentregues"));
			}
		}
	}

	/**
	 * Single entry point for reverse-reference checks, delegating to the LY_DOCUMENTOS_ENTREGUES
	 * check.
	 */
	protected void validarReferencias(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyDocumDocEntLyDocum(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when a_APrI_LY_DOCUMENTOS_NECESSARIOS does not
	 * exist. Otherwise it returns the procedure's text from parameter 1. Parameter 1 is sent as
	 * null and used only for output. Parameters 2 to 4 are both input and output, and their
	 * results overwrite servico, documento and nome on the passed entity. Only the statement is
	 * closed by try-with-resources; the connection comes from the repository and is left open.
	 */
	protected String executePrI(Ly_documentos_necessarios entidade) {
		if (!existeEP("a_APrI_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidade.getServico());
  			stmt.setString(3, entidade.getDocumento());
  			stmt.setString(4, entidade.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.registerOutParameter(2, Types.VARCHAR);
  			stmt.registerOutParameter(3, Types.VARCHAR);
  			stmt.registerOutParameter(4, Types.VARCHAR);
  			stmt.execute();
  			// The error text must be read before the setters run, but all four out values are read
  			// after the single execute, so the order of the getString calls does not change the
  			// results.
  			erro = stmt.getString(1);
  			entidade.setServico(stmt.getString(2));
  			entidade.setDocumento(stmt.getString(3));
  			entidade.setNome(stmt.getString(4));
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}

	/**
	 * Same call shape as executePrI, except that only parameter 1 is registered for output. The
	 * procedure's result is therefore limited to the returned error text, and the entity is not
	 * modified.
	 */
	protected String executePoI(Ly_documentos_necessarios entidade) {
		if (!existeEP("a_APoI_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidade.getServico());
  			stmt.setString(3, entidade.getDocumento());
  			stmt.setString(4, entidade.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.execute();
  			erro = stmt.getString(1);
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}

	/**
	 * Sends the old values in parameters 2 to 4 and the new values in 5 to 7. Only parameters 1
	 * and 5 to 7 are registered for output, so the procedure can rewrite the new entity while the
	 * old entity stays as passed in. The argument order is entidadeNova first and entidadeVelha
	 * second, the reverse of the validation methods.
	 */
	protected String executePrU(Ly_documentos_necessarios entidadeNova, Ly_documentos_necessarios entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidadeVelha.getServico());
  			stmt.setString(3, entidadeVelha.getDocumento());
  			stmt.setString(4, entidadeVelha.getNome());
  			stmt.setString(5, entidadeNova.getServico());
  			stmt.setString(6, entidadeNova.getDocumento());
  			stmt.setString(7, entidadeNova.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.registerOutParameter(5, Types.VARCHAR);
  			stmt.registerOutParameter(6, Types.VARCHAR);
  			stmt.registerOutParameter(7, Types.VARCHAR);
  			stmt.execute();
  			erro = stmt.getString(1);
  			entidadeNova.setServico(stmt.getString(5));
  			entidadeNova.setDocumento(stmt.getString(6));
  			entidadeNova.setNome(stmt.getString(7));
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}

	/**
	 * Passes the same seven parameters as executePrU but reads back only the error text from
	 * parameter 1, leaving both entities unchanged.
	 */
	protected String executePoU(Ly_documentos_necessarios entidadeNova, Ly_documentos_necessarios entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidadeVelha.getServico());
  			stmt.setString(3, entidadeVelha.getDocumento());
  			stmt.setString(4, entidadeVelha.getNome());
  			stmt.setString(5, entidadeNova.getServico());
  			stmt.setString(6, entidadeNova.getDocumento());
  			stmt.setString(7, entidadeNova.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.execute();
  			erro = stmt.getString(1);
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}

	/**
	 * Mirrors executePrI for a_APrD_LY_DOCUMENTOS_NECESSARIOS: parameters 2 to 4 are in/out and
	 * overwrite the entity's fields after the call, and the method returns null when the procedure
	 * is absent.
	 */
	protected String executePrD(Ly_documentos_necessarios entidade) {
		if (!existeEP("a_APrD_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidade.getServico());
  			stmt.setString(3, entidade.getDocumento());
  			stmt.setString(4, entidade.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.registerOutParameter(2, Types.VARCHAR);
  			stmt.registerOutParameter(3, Types.VARCHAR);
  			stmt.registerOutParameter(4, Types.VARCHAR);
  			stmt.execute();
  			erro = stmt.getString(1);
  			entidade.setServico(stmt.getString(2));
  			entidade.setDocumento(stmt.getString(3));
  			entidade.setNome(stmt.getString(4));
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}

	/**
	 * Mirrors executePoI for a_APoD_LY_DOCUMENTOS_NECESSARIOS: it returns null when the procedure
	 * is absent, otherwise the text from parameter 1, and it never modifies the entity.
	 */
	protected String executePoD(Ly_documentos_necessarios entidade) {
		if (!existeEP("a_APoD_LY_DOCUMENTOS_NECESSARIOS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCUMENTOS_NECESSARIOS(?,?,?,?)}")) { 
  			stmt.setString(1, null);
  			stmt.setString(2, entidade.getServico());
  			stmt.setString(3, entidade.getDocumento());
  			stmt.setString(4, entidade.getNome());
  			stmt.registerOutParameter(1, Types.VARCHAR);
  			stmt.execute();
  			erro = stmt.getString(1);
  			return erro;	
		} catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
  		}
	}
}
