/*
 * Supplies the table-specific parts of a generic DAO for LY_ANDAMENTO_ANEXO: the column catalogue,
 * the message lookup, field checks, and calls to optional stored procedures before and after
 * insert, update and delete. The overridden hooks validarCampos, validarPrimaryKey and
 * validarForeignKey test the entity according to the OperacaoDAO value. They reach the database
 * through getRepositorio, and every failed check raises LyceumException with text from
 * getErrorMessage. Each execute hook first asks existeEP whether its procedure exists and returns
 * null when it does not. The before-insert, before-update and before-delete calls write the
 * procedure's output parameters back into the entity they were given, so the caller holds whatever
 * values the procedure left.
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
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;

/**
 * Binds the generic ServicoDAO to the Ly_andamento_anexo entity. The class is abstract, so only a
 * subclass can be instantiated.
 */
public abstract class ServicoAndamentoAnexoDAOBase extends ServicoDAO<Ly_andamento_anexo> {

	/**
	 * The table name is fixed here. The procedure names in the execute hooks carry the same suffix
	 * written out literally, so renaming one does not rename the other.
	 */
	public String getTabela() {
		return "LY_ANDAMENTO_ANEXO";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The execute hooks bind parameters in this same column order. The sizes
	 * for the id, andamento, nome_arq, tamanho, extensao, tipo and visivel_aluno columns (15, 10,
	 * 2000, 15, 50, 100 and 1) are the limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {		
		List<DataMap> listaColunas = new ArrayList<>();		
		DataMap id_andamento_anexo = new DataMap();
		id_andamento_anexo.put("nomeColuna", "ID_ANDAMENTO_ANEXO");
		id_andamento_anexo.put("tipoColuna", "T_NUMERO_GRANDE");
		id_andamento_anexo.put("tamanhoColuna", 15);
		listaColunas.add(id_andamento_anexo);		
		DataMap andamento = new DataMap();
		andamento.put("nomeColuna", "ANDAMENTO");
		andamento.put("tipoColuna", "T_NUMERO");
		andamento.put("tamanhoColuna", 10);
		listaColunas.add(andamento);		
		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ");
		nome_arq.put("tipoColuna", "T_ALFAEXTRALARGE");
		nome_arq.put("tamanhoColuna", 2000);
		listaColunas.add(nome_arq);		
		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);		
		DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO");
		extensao.put("tipoColuna", "T_ALFAMEDIUM");
		extensao.put("tamanhoColuna", 50);
		listaColunas.add(extensao);		
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFALARGE");
		tipo.put("tamanhoColuna", 100);
		listaColunas.add(tipo);		
		DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO");
		arquivo.put("tipoColuna", "image");
		// 0x7fffffff is Integer.MAX_VALUE, the largest int. No length check in
		// validarTamanhoCampos covers ARQUIVO.
		arquivo.put("tamanhoColuna", 0x7fffffff);
		listaColunas.add(arquivo);		
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);		
		DataMap visivel_aluno = new DataMap();
		visivel_aluno.put("nomeColuna", "VISIVEL_ALUNO");
		visivel_aluno.put("tipoColuna", "T_SIMNAO");
		visivel_aluno.put("tamanhoColuna", 1);
		listaColunas.add(visivel_aluno);
		return listaColunas;
	}

	/**
	 * Looks each known key up in MensagemLyceum. When the lookup returns something other than the
	 * key itself, that text wins. When it returns the key unchanged, the built-in Portuguese
	 * default for that key is used instead. A null chave throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.campo.id_andamento_anexo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_andamento_anexo não informado.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.id_andamento_anexo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_andamento_anexo não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.campo.andamento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo andamento não informado.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.andamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo andamento não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome_arq não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tamanho não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.extensao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo extensao não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.arquivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo arquivo não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.campo.visivel_aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo visivel_aluno não informado.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.visivel_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo visivel_aluno não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.andamentoanexo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AndamentoAnexo não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_andamento_anexo.cadastro.andamentoanexo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AndamentoAnexo já cadastrado.";
			}
		}
		// The insercao and alteracao keys here must match the key that
		// validarForeignKeyFkAndamAnexoAndamento builds from the operation name. If either side
		// changes, the lookup falls through and returns the raw key.
		if (chave.equals(
				"lyceum.ly_andamento_anexo.cadastro.insercao.nao.permitida.nao.existe.andamento.associado.a.andamentoanexo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Andamento associado a AndamentoAnexo.";
			}
		}
		if (chave.equals(
				"lyceum.ly_andamento_anexo.cadastro.alteracao.nao.permitida.nao.existe.andamento.associado.a.andamentoanexo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Andamento associado a AndamentoAnexo.";
			}
		}
		// An unrecognised key comes back unchanged, so the exception message is then the key text
		// itself.
		return chave;
	}

	/**
	 * Checks the required fields in a fixed order, so only the first missing one is reported.
	 * ehNullOuVazio decides what counts as empty. With validaIdentity false, as on insertion, a
	 * missing id is accepted, so a new row may arrive without one. andamento and visivel_aluno are
	 * required in every case.
	 */
	protected void validarNull(Ly_andamento_anexo entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_andamento_anexo()) && validaIdentity) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.campo.id_andamento_anexo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAndamento())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.campo.andamento.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getVisivel_aluno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.campo.visivel_aluno.nao.informado"));
		}
	}

        /**
         * Numeric fields are measured by the length of their decimal text, so a sign counts as a
         * character. For example, andamento 12345678901 has 11 characters and exceeds 10, while
         * -999999999 has exactly 10 and passes. Null fields are skipped, and the fields are
         * checked in column order so the first oversized one is reported.
         */
        protected void validarTamanhoCampos(Ly_andamento_anexo entidade) {
		if (entidade.getId_andamento_anexo() != null && entidade.getId_andamento_anexo().toString().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.id_andamento_anexo.nao.permitido"));
		}
		if (entidade.getAndamento() != null && entidade.getAndamento().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.andamento.nao.permitido"));
		}
		if (entidade.getNome_arq() != null && entidade.getNome_arq().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		}
		if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if (entidade.getExtensao() != null && entidade.getExtensao().length() > 50) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.extensao.nao.permitido"));
		}
		if (entidade.getTipo() != null && entidade.getTipo().length() > 100) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if (entidade.getVisivel_aluno() != null && entidade.getVisivel_aluno().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_andamento_anexo.cadastro.tamanho.campo.visivel_aluno.nao.permitido"));
		}
	}
	/**
	 * Insertion checks only the new entity and removal only the old one, with the id demanded on
	 * removal. Alteration demands ids on both the new and the old entity. Any other OperacaoDAO
	 * value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_andamento_anexo entidadeVelha, Ly_andamento_anexo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * On removal a null key fails outright, and a key absent from the table also fails. On
	 * alteration the new key is looked up only when it is non-null, so a null new key passes here.
	 * Insertion is not checked in this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_andamento_anexo entidadeVelha, Ly_andamento_anexo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_andamento_anexo.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_andamento_anexo.cadastro.andamentoanexo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_andamento_anexo.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_andamento_anexo.cadastro.andamentoanexo.nao.cadastrado"));
			}
		}
	}

/**
 * Confirms that the referenced LY_ANDAMENTO row exists, for insertion and alteration only. Removal
 * passes straight through.
 */
protected void validarForeignKeyFkAndamAnexoAndamento(Ly_andamento_anexo entidadeVelha, Ly_andamento_anexo entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		// A null parent key is not looked up here. Requiring andamento is the job of validarNull.
		if (entidadeNova.getAndamento() == null) { 
			return; 
		} 
		// Na alteração, só valida se o andamento mudou
		if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAndamento().equals(entidadeVelha.getAndamento())) { 
			return; 
		} 
		// SELECT DISTINCT 1 returns at most one row, and the value is bound through the named
		// parameter :andamento rather than concatenated into the SQL.
		StringBuilder query = new StringBuilder("");
		query.append(" SELECT DISTINCT 1 FROM LY_ANDAMENTO WHERE ");
		query.append(" LY_ANDAMENTO.ANDAMENTO = :andamento ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("andamento", entidadeNova.getAndamento());
		if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
			// The message key is built from the lower-cased operation text. When that text is the
			// constant name, INSERCAO gives the key containing insercao and ALTERACAO the one
			// containing alteracao, both of which getErrorMessage knows.
			throw new LyceumException(getErrorMessage("lyceum.ly_andamento_anexo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.andamento.associado.a.andamentoanexo"));
		}
	}
}

	/**
	 * The only foreign key on this table is the andamento link, so this override delegates to that
	 * single check.
	 */
	@Override
	protected void validarForeignKey(Ly_andamento_anexo entidadeVelha,
			Ly_andamento_anexo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkAndamAnexoAndamento(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the before-insert procedure with the entity's values. Afterwards the entity carries
	 * what the procedure returned in every column, and the method returns the procedure's error
	 * text from parameter 1.
	 */
	@Override
	protected String executePrI(Ly_andamento_anexo entidade) {
		// Returning null when the procedure does not exist skips the call entirely and leaves the
		// entity untouched.
		if(!existeEP("a_APrI_LY_ANDAMENTO_ANEXO")) return null;
		// The connection belongs to the repository and is not closed here. Try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the error text out, and 2 to 10 follow the column order of
			// getDefinicaoColunas. Each of 2 to 10 is also registered as out, so whatever the
			// procedure leaves in them replaces the entity's fields below.
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_andamento_anexo() != null) ? new BigDecimal(entidade.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null));
			stmt.setString(4, entidade.getNome_arq());
			stmt.setBigDecimal(5, ((entidade.getTamanho() != null) ? new BigDecimal(entidade.getTamanho()) : null));
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getTipo());
			stmt.setBytes(8, entidade.getArquivo());
			// The Timestamp is built from getTime, so the date keeps its milliseconds.
			stmt.setTimestamp(9, ((entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
			stmt.setString(10, entidade.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARBINARY);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.CHAR);
			stmt.execute();
			// The error text is read before the other outputs are copied, and it is returned only
			// after the entity has been updated.
			String erro = stmt.getString(1);
			// getLong gives 0 for an SQL NULL, so a null andamento or arquivo returns here as 0; id
			// and tamanho are checked first and keep null, so the database numbers a new row.
			entidade.setId_andamento_anexo(stmt.getObject(2) == null ? null : Long.valueOf(stmt.getLong(2)));
			entidade.setAndamento(Long.valueOf(stmt.getLong(3)));
			entidade.setNome_arq(stmt.getString(4));
			entidade.setTamanho(stmt.getObject(5) == null ? null : Long.valueOf(stmt.getLong(5)));
			entidade.setExtensao(stmt.getString(6));
			entidade.setTipo(stmt.getString(7));
			entidade.setArquivo(stmt.getBytes(8));
			// getTimestamp returns a java.sql.Timestamp, which is a subclass of java.util.Date, so
			// this cast always succeeds.
			entidade.setData((java.util.Date) stmt.getTimestamp(9));
			entidade.setVisivel_aluno(stmt.getString(10));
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
	 * Runs the after-insert procedure. Only parameter 1 is registered as out, so the entity is
	 * sent in only and is never changed here. The method returns the error text, or null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_andamento_anexo entidade) {
		if(!existeEP("a_APoI_LY_ANDAMENTO_ANEXO")) return null;
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_andamento_anexo() != null) ? new BigDecimal(entidade.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null));
			stmt.setString(4, entidade.getNome_arq());
			stmt.setBigDecimal(5, ((entidade.getTamanho() != null) ? new BigDecimal(entidade.getTamanho()) : null));
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getTipo());
			stmt.setBytes(8, entidade.getArquivo());
			stmt.setTimestamp(9, ((entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
			stmt.setString(10, entidade.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			return stmt.getString(1);
		} catch (SQLException e) {
                    if(e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                      throw new TechneApplicationException(e.getMessage()); 
                    }
		}
	}

	/**
	 * Runs the before-update procedure with both versions of the row. Only the new entity is
	 * rewritten from the outputs, and the old one is left as it was.
	 */
	@Override
	protected String executePrU(Ly_andamento_anexo entidadeNova, Ly_andamento_anexo entidadeVelha) {
		if(!existeEP("a_APrU_LY_ANDAMENTO_ANEXO")) return null;
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the error text out. Parameters 2 to 10 carry the old row and 11 to 19
			// the new row, each block in the column order of getDefinicaoColunas. Only 1 and 11 to
			// 19 are registered as out, so the procedure can rewrite the new values, while the old
			// ones are sent in only.
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getId_andamento_anexo() != null) ? new BigDecimal(entidadeVelha.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidadeVelha.getAndamento() != null) ? new BigDecimal(entidadeVelha.getAndamento()) : null));
			stmt.setString(4, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(5, ((entidadeVelha.getTamanho() != null) ? new BigDecimal(entidadeVelha.getTamanho()) : null));
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getTipo());
			stmt.setBytes(8, entidadeVelha.getArquivo());
			stmt.setTimestamp(9, ((entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null));
			stmt.setString(10, entidadeVelha.getVisivel_aluno());
			stmt.setBigDecimal(11, ((entidadeNova.getId_andamento_anexo() != null) ? new BigDecimal(entidadeNova.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(12, ((entidadeNova.getAndamento() != null) ? new BigDecimal(entidadeNova.getAndamento()) : null));
			stmt.setString(13, entidadeNova.getNome_arq());
			stmt.setBigDecimal(14, ((entidadeNova.getTamanho() != null) ? new BigDecimal(entidadeNova.getTamanho()) : null));
			stmt.setString(15, entidadeNova.getExtensao());
			stmt.setString(16, entidadeNova.getTipo());
			stmt.setBytes(17, entidadeNova.getArquivo());
			stmt.setTimestamp(18, ((entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
			stmt.setString(19, entidadeNova.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.LONGVARBINARY);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.CHAR);
			stmt.execute();
			// The error text is captured first, then parameters 11 to 19 are copied into
			// entidadeNova.
			String erro = stmt.getString(1);
			// Values the procedure leaves in 11 to 19 replace the new entity's fields. getLong
			// yields 0 for an SQL NULL, so a null id, andamento or arquivo comes back as 0; tamanho
			// keeps null.
			entidadeNova.setId_andamento_anexo(Long.valueOf(stmt.getLong(11)));
			entidadeNova.setAndamento(Long.valueOf(stmt.getLong(12)));
			entidadeNova.setNome_arq(stmt.getString(13));
			// tamanho is tested with getObject before getLong, so an SQL NULL stays null instead
			// of becoming 0.
			entidadeNova.setTamanho(stmt.getObject(14) == null ? null : Long.valueOf(stmt.getLong(14)));
			entidadeNova.setExtensao(stmt.getString(15));
			entidadeNova.setTipo(stmt.getString(16));
			entidadeNova.setArquivo(stmt.getBytes(17));
			entidadeNova.setData((java.util.Date) stmt.getTimestamp(18));
			entidadeNova.setVisivel_aluno(stmt.getString(19));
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
	 * Runs the after-update procedure with the old row in parameters 2 to 10 and the new row in 11
	 * to 19. Only the error text in parameter 1 comes back, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_andamento_anexo entidadeNova, Ly_andamento_anexo entidadeVelha) {
		if(!existeEP("a_APoU_LY_ANDAMENTO_ANEXO")) return null;
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getId_andamento_anexo() != null) ? new BigDecimal(entidadeVelha.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidadeVelha.getAndamento() != null) ? new BigDecimal(entidadeVelha.getAndamento()) : null));
			stmt.setString(4, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(5, ((entidadeVelha.getTamanho() != null) ? new BigDecimal(entidadeVelha.getTamanho()) : null));
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getTipo());
			stmt.setBytes(8, entidadeVelha.getArquivo());
			stmt.setTimestamp(9, ((entidadeVelha.getData() != null) ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null));
			stmt.setString(10, entidadeVelha.getVisivel_aluno());
			stmt.setBigDecimal(11, ((entidadeNova.getId_andamento_anexo() != null) ? new BigDecimal(entidadeNova.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(12, ((entidadeNova.getAndamento() != null) ? new BigDecimal(entidadeNova.getAndamento()) : null));
			stmt.setString(13, entidadeNova.getNome_arq());
			stmt.setBigDecimal(14, ((entidadeNova.getTamanho() != null) ? new BigDecimal(entidadeNova.getTamanho()) : null));
			stmt.setString(15, entidadeNova.getExtensao());
			stmt.setString(16, entidadeNova.getTipo());
			stmt.setBytes(17, entidadeNova.getArquivo());
			stmt.setTimestamp(18, ((entidadeNova.getData() != null) ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
			stmt.setString(19, entidadeNova.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			return stmt.getString(1);
		} catch (SQLException e) {
                    if(e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                      throw new TechneApplicationException(e.getMessage()); 
                    }
		}
	}

	/**
	 * Runs the before-delete procedure and copies every output column back into the entity before
	 * returning the error text.
	 */
	@Override
	protected String executePrD(Ly_andamento_anexo entidade) {
		if(!existeEP("a_APrD_LY_ANDAMENTO_ANEXO")) return null;
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			// Same parameter layout as the insertion call: error text out first, then the nine
			// columns, all registered as out and copied back into the entity below.
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_andamento_anexo() != null) ? new BigDecimal(entidade.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null));
			stmt.setString(4, entidade.getNome_arq());
			stmt.setBigDecimal(5, ((entidade.getTamanho() != null) ? new BigDecimal(entidade.getTamanho()) : null));
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getTipo());
			stmt.setBytes(8, entidade.getArquivo());
			stmt.setTimestamp(9, ((entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
			stmt.setString(10, entidade.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARBINARY);
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.CHAR);
			stmt.execute();
			String erro = stmt.getString(1);
			// The id has no getObject test here, so an SQL NULL id comes back as 0, unlike the
			// insertion hook, which keeps it null.
			entidade.setId_andamento_anexo(Long.valueOf(stmt.getLong(2)));
			entidade.setAndamento(Long.valueOf(stmt.getLong(3)));
			entidade.setNome_arq(stmt.getString(4));
			entidade.setTamanho(stmt.getObject(5) == null ? null : Long.valueOf(stmt.getLong(5)));
			entidade.setExtensao(stmt.getString(6));
			entidade.setTipo(stmt.getString(7));
			entidade.setArquivo(stmt.getBytes(8));
			entidade.setData((java.util.Date) stmt.getTimestamp(9));
			entidade.setVisivel_aluno(stmt.getString(10));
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
	 * Runs the after-delete procedure with the entity's values as input only. It returns the error
	 * text from parameter 1, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_andamento_anexo entidade) {
		if(!existeEP("a_APoD_LY_ANDAMENTO_ANEXO")) return null;
		Connection conn = getRepositorio().getConnection();

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ANDAMENTO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			// out
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getId_andamento_anexo() != null) ? new BigDecimal(entidade.getId_andamento_anexo()) : null));
			stmt.setBigDecimal(3, ((entidade.getAndamento() != null) ? new BigDecimal(entidade.getAndamento()) : null));
			stmt.setString(4, entidade.getNome_arq());
			stmt.setBigDecimal(5, ((entidade.getTamanho() != null) ? new BigDecimal(entidade.getTamanho()) : null));
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getTipo());
			stmt.setBytes(8, entidade.getArquivo());
			stmt.setTimestamp(9, ((entidade.getData() != null) ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
			stmt.setString(10, entidade.getVisivel_aluno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// No output other than parameter 1 is registered, so the entity passed in keeps its
			// values after the call.
			stmt.execute();
			return stmt.getString(1);
		} catch (SQLException e) {
                    if(e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                    } else {
                      throw new TechneApplicationException(e.getMessage()); 
                    }
		}
	}
}
