/*
 * Base data access for LY_FOTO_PESSOA rows, each holding a person's photo bytes, a person number
 * and an update timestamp. The class describes the table's columns and turns message keys into
 * text, using MensagemLyceum first and a built-in Portuguese text otherwise. For each operation it
 * checks the entity's required fields, the length of the person number, whether the primary key
 * exists, and whether the person exists in LY_PESSOA. Six execute methods call optional stored
 * procedures around insert, update and delete. Each returns null when its procedure is absent, and
 * otherwise returns the error text the procedure puts in parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_foto_pessoa;

public abstract class ServicoFotoPessoaDAOBase extends ServicoDAO<Ly_foto_pessoa> {
	
	public String getTabela() {
		return "LY_FOTO_PESSOA";
	}

	/**
	 * Builds a new list of three column descriptors in table order, each a DataMap with name, type
	 * and size. FOTO takes Integer.MAX_VALUE as its size, so it has no practical length limit.
	 * PESSOA's size of 10 matches the digit limit that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap foto = new DataMap();
		foto.put("nomeColuna", "FOTO");
		foto.put("tipoColuna", "image");
		foto.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(foto);
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		return listaColunas;
	}

	/**
	 * Each known key is first looked up in MensagemLyceum. A lookup that returns something other
	 * than the key itself counts as a configured message and wins; a lookup that echoes the key
	 * back falls through to the hard-coded Portuguese text. An unknown key is returned unchanged.
	 * chave must not be null, because equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.campo.foto.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo foto não informado.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.tamanho.campo.foto.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo foto não permitido.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.campo.pessoa.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pessoa não informado.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa não permitido.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.fotopessoa.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "FotoPessoa não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.fotopessoa.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "FotoPessoa já cadastrado.";
		}
		
		// This key and the next are not written out anywhere else in this class.
		// validarForeignKeyFkLyFotoFotoPessLyPess builds them from the lowercased operation name,
		// such as "insercao" or "alteracao".
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.fotopessoa")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Pessoa associado a FotoPessoa.";
		}
		
		if (chave.equals("lyceum.ly_foto_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.fotopessoa")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Pessoa associado a FotoPessoa.";
		}
		return(chave);
	}

	/**
	 * Checks run in column order, so when both fields are empty, the error raised is the one for
	 * foto.
	 */
	protected void validarNull(Ly_foto_pessoa entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getFoto()))
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.campo.foto.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPessoa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.campo.pessoa.nao.informado"));
	}
	
	/**
	 * Only pessoa is checked, by the length of its decimal text. For example, 9999999999 has 10
	 * characters and passes, while 12345678901 has 11 and is rejected. A minus sign counts as a
	 * character, so -123456789 is already at the limit.
	 */
	protected void validarTamanhoCampos(Ly_foto_pessoa entidade) {
		if(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
	}
	
	/**
	 * Insert checks only the new entity and delete checks only the old one. Update checks the new
	 * entity first, then the old one, so errors in the new values are reported first. Any other
	 * operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_foto_pessoa entidadeVelha, Ly_foto_pessoa entidadeNova, OperacaoDAO operacao) {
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
	 * Delete needs a non-null key that exists in the repository. Update fails only when a non-null
	 * new key is missing. Insert fails only when a non-null new key already exists. A null key on
	 * update or insert skips the lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_foto_pessoa entidadeVelha, Ly_foto_pessoa entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_foto_pessoa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.fotopessoa.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_foto_pessoa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.fotopessoa.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_foto_pessoa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_foto_pessoa.cadastro.fotopessoa.ja.cadastrado"));
		}
	}

	/**
	 * Checks that the new pessoa exists in LY_PESSOA, for insert and update only. A null pessoa is
	 * not checked here, since validarNull covers it. On update, an unchanged pessoa also skips the
	 * query, which avoids a database round trip.
	 */
	protected void validarForeignKeyFkLyFotoFotoPessLyPess(Ly_foto_pessoa entidadeVelha, Ly_foto_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPessoa() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) 
				return;
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			// The error key is built from the operation. If operacao's toString gives INSERCAO,
			// the lowercased text yields the insercao key, which getErrorMessage can resolve.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_foto_pessoa.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.fotopessoa").toString()));
		}
	}
	
	@Override
	protected void validarForeignKey(Ly_foto_pessoa entidadeVelha, Ly_foto_pessoa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyFotoFotoPessLyPess(entidadeVelha, entidadeNova, operacao);
	}	
	
	/**
	 * Parameters 2 to 4 are both inputs and outputs. After the call, the procedure's values
	 * replace the entity's foto, pessoa and timestamp, so the procedure can change the row before
	 * it is used.
	 */
	@Override
	protected String executePrI(Ly_foto_pessoa entidade) {		
		if (!existeEP("a_APrI_LY_FOTO_PESSOA")) {
			return null;
		}
		// The connection belongs to the repository and is left open. try-with-resources closes
		// only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FOTO_PESSOA(?,?,?,?)}")) {
			// Parameter 1 carries no input. It is registered as a VARCHAR output that holds the
			// procedure's error text.
			stmt.setString(1, null);
			stmt.setBytes(2, entidade.getFoto());
			// pessoa goes out as a BigDecimal built from its long value. A null pessoa is sent as
			// SQL NULL.
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			if(entidade.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
			} else {
				// A null timestamp is bound as a null Date, which sends SQL NULL for parameter 4.
				stmt.setDate(4, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.LONGVARBINARY);			
			stmt.registerOutParameter(3, Types.NUMERIC);			
			stmt.registerOutParameter(4, Types.TIMESTAMP);			
			stmt.execute();
			erro = stmt.getString(1);			
			entidade.setFoto(stmt.getBytes(2));
			// getLong returns 0 for SQL NULL, so a NULL returned here sets pessoa to 0 rather than
			// null.
			entidade.setPessoa(stmt.getLong(3));
			entidade.setStamp_atualizacao(stmt.getTimestamp(4));			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Binds the same four parameters as executePrI but registers only parameter 1 as an output.
	 * The entity is not updated from the procedure; only its error text is returned.
	 */
	@Override
	protected String executePoI(Ly_foto_pessoa entidade) {		
		if (!existeEP("a_APoI_LY_FOTO_PESSOA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FOTO_PESSOA(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBytes(2, entidade.getFoto());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			if(entidade.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(4, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.execute();
			erro = stmt.getString(1);			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Parameters 2 to 4 carry the old values as inputs only. Parameters 5 to 7 carry the new
	 * values and are also registered as outputs. Swapping entidadeNova and entidadeVelha in a call
	 * would send the values in the wrong slots.
	 */
	@Override
	protected String executePrU(Ly_foto_pessoa entidadeNova, Ly_foto_pessoa entidadeVelha) {		
		if (!existeEP("a_APrU_LY_FOTO_PESSOA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FOTO_PESSOA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBytes(2, entidadeVelha.getFoto());
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			if(entidadeVelha.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(4, null);
			}
			stmt.setBytes(5, entidadeNova.getFoto());
			stmt.setBigDecimal(6, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			if(entidadeNova.getStamp_atualizacao() != null) {
				stmt.setTimestamp(7, new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(7, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(5, Types.LONGVARBINARY);			
			stmt.registerOutParameter(6, Types.NUMERIC);			
			stmt.registerOutParameter(7, Types.TIMESTAMP);			
			stmt.execute();
			erro = stmt.getString(1);			
			// Only the new entity receives the procedure's output. As in executePrI, a NULL pessoa
			// comes back as 0.
			entidadeNova.setFoto(stmt.getBytes(5));
			entidadeNova.setPessoa(stmt.getLong(6));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(7));			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Uses the same seven-parameter layout as executePrU, with old values in 2 to 4 and new values
	 * in 5 to 7. Only the error text in parameter 1 is read back, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_foto_pessoa entidadeNova, Ly_foto_pessoa entidadeVelha) {		
		if (!existeEP("a_APoU_LY_FOTO_PESSOA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FOTO_PESSOA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBytes(2, entidadeVelha.getFoto());
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			if(entidadeVelha.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(4, null);
			}
			stmt.setBytes(5, entidadeNova.getFoto());
			stmt.setBigDecimal(6, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			if(entidadeNova.getStamp_atualizacao() != null) {
				stmt.setTimestamp(7, new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(7, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.execute();
			erro = stmt.getString(1);			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePrI for delete. The procedure's outputs in parameters 2 to 4 overwrite the
	 * entity's fields before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_foto_pessoa entidade) {		
		if (!existeEP("a_APrD_LY_FOTO_PESSOA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FOTO_PESSOA(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBytes(2, entidade.getFoto());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			if(entidade.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(4, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.LONGVARBINARY);			
			stmt.registerOutParameter(3, Types.NUMERIC);			
			stmt.registerOutParameter(4, Types.TIMESTAMP);			
			stmt.execute();
			erro = stmt.getString(1);			
			entidade.setFoto(stmt.getBytes(2));
			entidade.setPessoa(stmt.getLong(3));
			entidade.setStamp_atualizacao(stmt.getTimestamp(4));			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePoI for delete. The four values are inputs only, and just the error text in
	 * parameter 1 is read.
	 */
	@Override
	protected String executePoD(Ly_foto_pessoa entidade) {		
		if (!existeEP("a_APoD_LY_FOTO_PESSOA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FOTO_PESSOA(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBytes(2, entidade.getFoto());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			if(entidade.getStamp_atualizacao() != null) {
				stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()));
			} else {
				stmt.setDate(4, null);
			}
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.execute();
			erro = stmt.getString(1);			
			return (erro);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
