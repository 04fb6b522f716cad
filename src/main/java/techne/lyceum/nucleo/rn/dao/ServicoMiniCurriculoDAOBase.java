/*
 * Supplies the LY_MINI_CURRICULO table's column metadata, validation rules and stored-procedure
 * hooks to the generic ServicoDAO machinery, whose overridden hooks it fills in. The validators
 * check required fields, sizes, primary-key existence and the PESSOA foreign key against
 * LY_PESSOA. They fail by throwing LyceumException with text from getErrorMessage. The execute
 * hooks call optional database procedures with the entity's five fields. The "Pr" variants also
 * copy the procedure's OUT values back into the entity, while the "Po" variants only read the
 * error slot. Every database access goes through the repository returned by getRepositorio().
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
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves open. The serial
 * suppression only silences the serialVersionUID warning for the serializable supertype chain.
 */
@SuppressWarnings("serial")
public abstract class ServicoMiniCurriculoDAOBase extends ServicoDAO<Ly_mini_curriculo> {
	
	/**
	 * The same table name is embedded in the procedure names and in the message keys below, so
	 * renaming the table means changing those literals as well.
	 */
	public String getTabela() { 
 		return "LY_MINI_CURRICULO"; 
	} 
	
	/**
	 * Builds a new list on each call with five descriptors in column order: CURRICULO_DESC,
	 * PESSOA, DOCUMENTO_CURRICULO, NOME, EXTENSAO. Each descriptor has the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, and the sizes must be kept in step with validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<DataMap>(); 
		
		// Coluna CURRICULO_DESC 
		DataMap curriculo_desc = new DataMap();curriculo_desc.put("nomeColuna","CURRICULO_DESC"); 
		curriculo_desc.put("tipoColuna","varchar"); 
		// Matches the 4000-character limit enforced in validarTamanhoCampos.
		curriculo_desc.put("tamanhoColuna",4000); 
		listaColunas.add(curriculo_desc); 
		
		// Coluna PESSOA 
		DataMap pessoa = new DataMap();pessoa.put("nomeColuna","PESSOA"); 
		pessoa.put("tipoColuna","T_NUMERO"); 
		// The size is measured in decimal digits: validarTamanhoCampos compares it with the length
		// of getPessoa().toString().
		pessoa.put("tamanhoColuna",10); 
		listaColunas.add(pessoa); 
		
		// Coluna DOCUMENTO_CURRICULO 
		DataMap documento_curriculo = new DataMap();documento_curriculo.put("nomeColuna","DOCUMENTO_CURRICULO"); 
		documento_curriculo.put("tipoColuna","T_IMAGEM"); 
		// Binary content has no practical size cap here, and validarTamanhoCampos does not check
		// this column.
		documento_curriculo.put("tamanhoColuna",Integer.MAX_VALUE); 
		listaColunas.add(documento_curriculo); 
		
		// Coluna NOME 
		DataMap nome = new DataMap();nome.put("nomeColuna","NOME"); 
		nome.put("tipoColuna","T_ALFALARGE"); 
		nome.put("tamanhoColuna",100); 
		listaColunas.add(nome); 
		
		// Coluna EXTENSAO 
		DataMap extensao = new DataMap();extensao.put("nomeColuna","EXTENSAO"); 
		extensao.put("tipoColuna","T_ALFASMALL_10"); 
		extensao.put("tamanhoColuna",10); 
		listaColunas.add(extensao); 
		return listaColunas; 
	} 
		
	/**
	 * Maps a message key to display text. For each of the nine known keys it asks MensagemLyceum
	 * first and uses that text unless the lookup hands back the key itself, which is treated as
	 * "no translation". In that case the built-in Portuguese sentence is returned. A null key
	 * throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.curriculo_desc.nao.permitido")) {
			// For example, if the bundle has no entry and get returns the key unchanged, the
			// caller gets "Tamanho do campo curriculo_desc não permitido." instead of the raw key.
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Tamanho do campo curriculo_desc não permitido.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.campo.pessoa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Campo pessoa não informado.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Tamanho do campo pessoa não permitido.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.documento_curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Tamanho do campo documento_curriculo não permitido.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Tamanho do campo nome não permitido.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.extensao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Tamanho do campo extensao não permitido.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.minicurriculo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "MiniCurriculo não cadastrado.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.minicurriculo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "MiniCurriculo já cadastrado.";}
}
		 
		// This key and the next are only reached through the key assembled in
		// validarForeignKeyFkLyMiniCurriculoLyPessoa. They match only when operacao.toString()
		// lowercases to insercao or alteracao.
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.minicurriculo")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Inserção não permitida: não existe Pessoa associado a MiniCurriculo.";}
}
		 
		if (chave.equals("lyceum.ly_mini_curriculo.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.minicurriculo")) {
			if (!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);
			}else {return "Alteração não permitida: não existe Pessoa associado a MiniCurriculo.";}
}
		// Unknown keys come back unchanged, so callers always receive non-null text to put in the
		// exception.
		return chave;
	}
		 
	/**
	 * PESSOA is the only required field. Validacoes.ehNullOuVazio decides what counts as empty,
	 * and the validaIdentity flag plays no part in the check.
	 */
	protected void validarNull(Ly_mini_curriculo entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.campo.pessoa.nao.informado"));}
		} 
		
	/**
	 * Checks each text field against its column size; null values are skipped and empty strings
	 * pass. DOCUMENTO_CURRICULO is not checked, and the first violation found is the one thrown.
	 */
	protected void validarTamanhoCampos(Ly_mini_curriculo entidade) {
		if (entidade.getCurriculo_desc() != null && entidade.getCurriculo_desc().length() > 4000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.curriculo_desc.nao.permitido"));}
		// Counts characters of the number's text form. For example, 1234567890 has 10 characters
		// and passes, while 12345678901 has 11 and throws; a minus sign also counts toward the 10.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.pessoa.nao.permitido"));}
		if (entidade.getNome() != null && entidade.getNome().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.nome.nao.permitido"));}
		if (entidade.getExtensao() != null && entidade.getExtensao().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.tamanho.campo.extensao.nao.permitido"));
		}
	} 
	
	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks the new
	 * one first, so a bad incoming value is reported before any problem in the stored row. Any
	 * other operation value passes without checks.
	 */
	@Override 
	protected void validarCampos(Ly_mini_curriculo entidadeVelha, Ly_mini_curriculo entidadeNova, OperacaoDAO operacao) {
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
	 * Removal needs a non-null old key that exists in the repository. Alteration checks the new
	 * key only when it is non-null. Insertion rejects a key that already exists, and a null key on
	 * insertion passes.
	 */
	@Override 
	protected void validarPrimaryKey(Ly_mini_curriculo entidadeVelha, Ly_mini_curriculo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_mini_curriculo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.minicurriculo.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_mini_curriculo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.minicurriculo.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_mini_curriculo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_mini_curriculo.cadastro.minicurriculo.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Confirms that the referenced person row exists in LY_PESSOA for insertions and alterations;
	 * removals are never checked. A null PESSOA skips the check, leaving required-field
	 * enforcement to validarNull.
	 */
	protected void validarForeignKeyFkLyMiniCurriculoLyPessoa(Ly_mini_curriculo entidadeVelha, Ly_mini_curriculo entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPessoa() == null) {
				return;
			}
			// Na alteracao, so valida se a pessoa mudou
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Skips the query when the person is unchanged. This dereferences entidadeVelha,
				// so an alteration must supply the old entity.
				if (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
					return;
				}
			}
			// The :pessoa placeholder is bound by name through the params map passed to
			// existeRegistroSql, not concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put( "pessoa", entidadeNova.getPessoa());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name. For example, ALTERACAO gives
				// "lyceum.ly_mini_curriculo.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.minicurriculo",
				// which getErrorMessage recognizes.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_mini_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append( ".nao.permitida.nao.existe.pessoa.associado.a.minicurriculo").toString()));
			}
		} 
	} 
	
	/**
	 * The table has a single foreign key, so this delegates to its one check.
	 */
	@Override 
	protected void validarForeignKey(Ly_mini_curriculo entidadeVelha, Ly_mini_curriculo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyMiniCurriculoLyPessoa(entidadeVelha, entidadeNova, operacao);
	}



	/**
	 * Returns null without touching the database when existeEP reports the procedure absent.
	 * Otherwise slot 1 carries the error text out and slots 2 to 6 pass the entity's fields in and
	 * read them back, so the procedure can rewrite the values the entity holds. The returned
	 * string is whatever the procedure left in slot 1.
	 */
	@Override 
	protected String executePrI(Ly_mini_curriculo entidade) {
		if(!existeEP("a_APrI_LY_MINI_CURRICULO")) {
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection belongs to the
		// repository and stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MINI_CURRICULO(?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurriculo_desc());
		// PESSOA is sent as NUMERIC through its long value, and null is passed through as SQL
		// NULL.
		stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidade.getDocumento_curriculo());
		stmt.setString(5, entidade.getNome());
		stmt.setString(6, entidade.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

		stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);

		stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);
		entidade.setCurriculo_desc(stmt.getString(2));
		// JDBC getLong yields 0 for SQL NULL, so a procedure that returns a null PESSOA leaves the
		// entity holding 0.
		entidade.setPessoa(stmt.getLong(3));
		entidade.setDocumento_curriculo(stmt.getBytes(4));
		entidade.setNome(stmt.getString(5));
		entidade.setExtensao(stmt.getString(6));

		return erro;
			}catch(SQLException e){
			// Both branches wrap only the driver message in TechneApplicationException, whatever
			// the error code.
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

	/**
	 * Sends the same six values as executePrI, but registers only slot 1 as output. The entity is
	 * therefore left unchanged, and only the error text is returned.
	 */
	@Override 
	protected String executePoI(Ly_mini_curriculo entidade) {
		if(!existeEP("a_APoI_LY_MINI_CURRICULO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MINI_CURRICULO(?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurriculo_desc());
		stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidade.getDocumento_curriculo());
		stmt.setString(5, entidade.getNome());
		stmt.setString(6, entidade.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);

		return erro;
			}catch(SQLException e){
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

	/**
	 * The Java arguments come new-then-old, but the procedure takes the old row first. Slot 1
	 * holds the error, slots 2 to 6 send the old values as input only, and slots 7 to 11 send the
	 * new values and read them back into entidadeNova.
	 */
	@Override 
	protected String executePrU(Ly_mini_curriculo entidadeNova, Ly_mini_curriculo entidadeVelha) {
		if(!existeEP("a_APrU_LY_MINI_CURRICULO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MINI_CURRICULO(?,?,?,?,?,?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidadeVelha.getCurriculo_desc());
		stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidadeVelha.getDocumento_curriculo());
		stmt.setString(5, entidadeVelha.getNome());
		stmt.setString(6, entidadeVelha.getExtensao());
		stmt.setString(7, entidadeNova.getCurriculo_desc());
		stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
		stmt.setBytes(9, entidadeNova.getDocumento_curriculo());
		stmt.setString(10, entidadeNova.getNome());
		stmt.setString(11, entidadeNova.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(8, java.sql.Types.NUMERIC);

		stmt.registerOutParameter(9, java.sql.Types.LONGVARBINARY);

		stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);
		entidadeNova.setCurriculo_desc(stmt.getString(7));
		// As in executePrI, a SQL NULL person comes back as 0 through getLong.
		entidadeNova.setPessoa(stmt.getLong(8));
		entidadeNova.setDocumento_curriculo(stmt.getBytes(9));
		entidadeNova.setNome(stmt.getString(10));
		entidadeNova.setExtensao(stmt.getString(11));

		return erro;
			}catch(SQLException e){
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

	/**
	 * Uses the same eleven-slot layout as executePrU, but reads back only the error text, so
	 * neither entity is modified.
	 */
	@Override 
	protected String executePoU(Ly_mini_curriculo entidadeNova, Ly_mini_curriculo entidadeVelha) {
		if(!existeEP("a_APoU_LY_MINI_CURRICULO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MINI_CURRICULO(?,?,?,?,?,?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidadeVelha.getCurriculo_desc());
		stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidadeVelha.getDocumento_curriculo());
		stmt.setString(5, entidadeVelha.getNome());
		stmt.setString(6, entidadeVelha.getExtensao());
		stmt.setString(7, entidadeNova.getCurriculo_desc());
		stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
		stmt.setBytes(9, entidadeNova.getDocumento_curriculo());
		stmt.setString(10, entidadeNova.getNome());
		stmt.setString(11, entidadeNova.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);

		return erro;
			}catch(SQLException e){
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

	/**
	 * Follows the executePrI pattern for the row being removed: slots 2 to 6 are in/out, and their
	 * values are copied back into entidade after execution.
	 */
	@Override 
	protected String executePrD(Ly_mini_curriculo entidade) {
		if(!existeEP("a_APrD_LY_MINI_CURRICULO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MINI_CURRICULO(?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurriculo_desc());
		stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidade.getDocumento_curriculo());
		stmt.setString(5, entidade.getNome());
		stmt.setString(6, entidade.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

		stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);

		stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

		stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);
		entidade.setCurriculo_desc(stmt.getString(2));
		entidade.setPessoa(stmt.getLong(3));
		entidade.setDocumento_curriculo(stmt.getBytes(4));
		entidade.setNome(stmt.getString(5));
		entidade.setExtensao(stmt.getString(6));

		return erro;
			}catch(SQLException e){
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

	/**
	 * Sends the removed row's values and returns only the error text from slot 1, leaving the
	 * entity untouched.
	 */
	@Override 
	protected String executePoD(Ly_mini_curriculo entidade) {
		if(!existeEP("a_APoD_LY_MINI_CURRICULO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MINI_CURRICULO(?,?,?,?,?,?)}")){

		stmt.setString(1, null);
		stmt.setString(2, entidade.getCurriculo_desc());
		stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
		stmt.setBytes(4, entidade.getDocumento_curriculo());
		stmt.setString(5, entidade.getNome());
		stmt.setString(6, entidade.getExtensao());

		stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

		  stmt.execute();

		erro = stmt.getString(1);

		return erro;
			}catch(SQLException e){
			if (e.getErrorCode()>50000) {
			throw new TechneApplicationException(e.getMessage());
			} else {
			throw new TechneApplicationException(e.getMessage());
			}
			}
	}

}
