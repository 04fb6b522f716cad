/*
 * Maps the LY_IMAGEM_TRAB_CONCL table, which holds a stored file (ARQUIVO) with its name, size,
 * type, date and title, keyed to a student code (ALUNO), for the generic ServicoDAO machinery. The
 * class supplies the column metadata, localized error messages and the checks that ServicoDAO
 * calls: mandatory fields, field sizes, primary key and the foreign key to LY_DADOS_TRAB_CONCL. It
 * also supplies the pre- and post-procedure hooks for insert, update and delete. Each hook first
 * checks with existeEP that its stored procedure exists and returns null if it does not. Otherwise
 * it passes every column of the entity to the procedure and returns the procedure's error text.
 * The pre-hooks also copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_imagem_trab_concl;

/**
 * Implementa atributos e métodos de acordo com a definição da tabela LY_IMAGEM_TRAB_CONCL.
*/
public abstract class ServicoImagemTrabConclDAOBase extends ServicoDAO<Ly_imagem_trab_concl> {

	/**
	 * Retorna o nome da tabela
	 */
	public String getTabela() {
		return "LY_IMAGEM_TRAB_CONCL";
	}

	/**
	 * Retorna a definição das colunas da tabela definida nesta entidade
	 */

	public List<DataMap> getDefinicaoColunas() {
		// The seven entries follow the table's column order, and each map carries the column's
		// name, its database type and its declared size. The sizes here must agree with the limits
		// that validarTamanhoCampos enforces: ALUNO 20, NOME_ARQ 100, TAMANHO 15, TIPO 50 and
		// TITULO 50.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ");
		nome_arq.put("tipoColuna", "T_ALFALARGE");
		nome_arq.put("tamanhoColuna", 100);
		listaColunas.add(nome_arq);

		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);

		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFAMEDIUM");
		tipo.put("tamanhoColuna", 50);
		listaColunas.add(tipo);

		DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO");
		arquivo.put("tipoColuna", "image");
		// The binary file column has no usable length limit, so its size is set to the largest
		// int, and validarTamanhoCampos does not check it.
		arquivo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(arquivo);

		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		// DATA's size of 23 is a character length for a date-time value, not a byte count, and no
		// size check is done on it either.
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO");
		titulo.put("tipoColuna", "T_ALFAMEDIUM");
		titulo.put("tamanhoColuna", 50);
		listaColunas.add(titulo);

		return listaColunas;
	}

	/**
	 * Retorna a mensagem de um dado erro
	 */
	public String getErrorMessage(String chave) {

		// Every known key resolves the same way: MensagemLyceum is asked first, and a lookup that
		// returns the key unchanged is treated as "no translation". In that case the fixed
		// Portuguese text below is used. For example, if the catalog has no entry for the aluno
		// key, the caller gets "Campo aluno não informado.".
		if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.campo.aluno.nao.informado") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.nome_arq.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nome_arq não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.tamanho.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tamanho não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.tipo.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.arquivo.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo arquivo não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.titulo.nao.permitido") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo titulo não permitido.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.imagemtrabconcl.nao.cadastrado") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ImagemTrabConcl não cadastrado.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.imagemtrabconcl.ja.cadastrado") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ImagemTrabConcl já cadastrado.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.insercao.nao.permitida.nao.existe.dadostrabconcl.associado.a.imagemtrabconcl") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe DadosTrabConcl associado a ImagemTrabConcl.";
		} else if (chave.equals("lyceum.ly_imagem_trab_concl.cadastro.alteracao.nao.permitida.nao.existe.dadostrabconcl.associado.a.imagemtrabconcl") ) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe DadosTrabConcl associado a ImagemTrabConcl.";
		} else {

		// Keys not listed above come back unchanged, so the thrown exception's message is the raw
		// key text rather than an error.
		return chave;

		}

	}

	/**
	 * Valida os campos NOT NULL
	 */
	protected void validarNull(Ly_imagem_trab_concl entidade, boolean validaIdentity) {
		// ALUNO is the only column checked here, and both null and empty values are rejected, as
		// decided by Validacoes.ehNullOuVazio. Every other column may be null.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.campo.aluno.nao.informado"));
		}

		// Os campos identity não necessitam de validação


	}

	/**
	 * Valida o tamanho dos campos de acordo com as definições do banco
	 */
	protected void validarTamanhoCampos(Ly_imagem_trab_concl entidade) {
		// Each check runs only when the value is non-null, and the first oversized field throws,
		// so later fields are not checked. A 21-character aluno fails here even if nome_arq is
		// also too long.
		if ((entidade.getAluno() != null	&& entidade.getAluno().length()> 20) ){
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((entidade.getNome_arq() != null	&& entidade.getNome_arq().length()> 100) ){
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		}
		// The size of tamanho is measured as the length of its decimal text, so a minus sign
		// counts too. For example, 999999999999999 has 15 characters and passes, while
		// 1000000000000000 has 16 and fails.
		if ((entidade.getTamanho() != null	&& entidade.getTamanho().toString().length()> 15) ){
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if ((entidade.getTipo() != null	&& entidade.getTipo().length()> 50) ){
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		// campos image não necessitam de validação de tamanho.

		if ((entidade.getTitulo() != null	&& entidade.getTitulo().length()> 50) ){
			// Titles longer than 50 characters are rejected. ARQUIVO and DATA are never
			// size-checked.
			throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.tamanho.campo.titulo.nao.permitido"));
		}
	}

	/**
	 * Valida os campos de uma tabela de acordo com as suas definições
	 */
	@Override
	protected void validarCampos(Ly_imagem_trab_concl entidadeVelha, Ly_imagem_trab_concl entidadeNova, OperacaoDAO operacao) {

		// The entity checked depends on the operation: an insert checks only the new row, a delete
		// only the old row, and an update checks both. Any other operation value skips all checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On delete the old entity is the row being removed, so it must still satisfy the same
			// null and size rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao ==  OperacaoDAO.ALTERACAO) {
			// Both versions are checked on update, so an old row that already breaks a size rule
			// blocks the update even when the new values are valid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Valida a PK da tabela
	 */
	@Override
	protected void validarPrimaryKey(Ly_imagem_trab_concl entidadeVelha, Ly_imagem_trab_concl entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// A delete needs a non-null key that already exists in the repository; otherwise it is
			// reported as "not registered".
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_imagem_trab_concl.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.imagemtrabconcl.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key on the new entity passes without a lookup. Only a non-null key
			// that is missing from the repository is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_trab_concl.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.imagemtrabconcl.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert a duplicate is reported only when the key is non-null and already stored,
			// so a null key is left for the database to handle.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_imagem_trab_concl.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro.imagemtrabconcl.ja.cadastrado"));
			}
		}

	}

	/**
	 * Valida FK referente ao DadosTrabConcl
	 */
	protected void validarForeignKeyFkLyImagemTrabConclLyDadosTrabConcl(Ly_imagem_trab_concl entidadeVelha, Ly_imagem_trab_concl entidadeNova, OperacaoDAO operacao) {

		// Only inserts and updates are checked, because a delete cannot create a dangling
		// reference to LY_DADOS_TRAB_CONCL.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO  ) {

			// A null aluno skips the lookup here. An insert still cannot get through with it,
			// because validarNull rejects it earlier in validarCampos.
			if (entidadeNova.getAluno() == null) {
				return;
			} else if  (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getAluno().equals(entidadeVelha.getAluno() )   ) ) {
				return;
			}

			// The query only tests whether any LY_DADOS_TRAB_CONCL row has this aluno, and the
			// value is bound as the named parameter :aluno instead of being joined into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_DADOS_TRAB_CONCL WHERE ";

			query += " LY_DADOS_TRAB_CONCL.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation's text in lowercase. Only the forms
				// "insercao" and "alteracao" match keys in getErrorMessage; any other text yields
				// the built key itself as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_imagem_trab_concl.cadastro."+ operacao.toString().toLowerCase() +".nao.permitida.nao.existe.dadostrabconcl.associado.a.imagemtrabconcl") );
			}

		}
	}

	/**
	 * Valida FKs da tabela
	 */
	@Override
	protected void validarForeignKey(Ly_imagem_trab_concl entidadeVelha, Ly_imagem_trab_concl entidadeNova, OperacaoDAO operacao) {

		// This table has a single foreign key, so the generic hook just delegates to the one
		// specific check.
		validarForeignKeyFkLyImagemTrabConclLyDadosTrabConcl(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Define a procedure de PrI para a tabela
	 *
	 */
	@Override
	protected String executePrI(Ly_imagem_trab_concl entidade) {
		// A missing procedure is not an error: null is returned and nothing runs, which lets the
		// caller tell "no procedure" apart from "procedure ran".
		if (!existeEP("a_APrI_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here. Only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrI_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			// Parameter 1 is the error output, sent as null on input. Parameters 2 to 8 carry the
			// columns in table order, each both in and out, so the procedure can change them.
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getNome_arq());
			// A null tamanho is sent as SQL NULL, and any other value is widened to BigDecimal to
			// match the NUMERIC type registered below.
			stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setBytes(6, entidade.getArquivo());
			// Only the millisecond value of data is carried into java.sql.Timestamp, and null is
			// passed as SQL NULL.
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(8, entidade.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Each output type mirrors its input: NUMERIC for tamanho, LONGVARBINARY for the file
			// bytes and TIMESTAMP for the date.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			// The error text is read before the columns. A null or empty value here is returned to
			// the caller as is, and this method does not treat it as an error.
			erro = stmt.getString(1);

			// carrega os parâmetros de saída
			entidade.setAluno(stmt.getString(2));
			// Every column of the entity is overwritten with what the procedure returned, so
			// values the procedure clears come back as null.
			entidade.setNome_arq(stmt.getString(3));
			// getObject is checked before getLong, so a null tamanho comes back to the entity as
			// null.
			entidade.setTamanho( stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setArquivo(stmt.getBytes(6));
			entidade.setData(stmt.getTimestamp(7));
			entidade.setTitulo(stmt.getString(8));


	    } catch (java.sql.SQLException e) {
	    	// Both branches rethrow the same way, so any SQLException reaches the caller as a
	    	// TechneApplicationException with the driver's message, whatever its error code.
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		// The result is an empty string only if the statement never ran. Once the procedure has
		// run, the value is whatever it left in parameter 1.
		return erro;
	}

	/**
	 * Define a procedure de PoI para a tabela
	 *
	 */
	@Override
	protected String executePoI(Ly_imagem_trab_concl entidade) {
		// The post-insert hook runs after the row is written. It only reports back through
		// parameter 1, and the entity is not changed.
		if (!existeEP("a_APoI_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoI_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getNome_arq());
			stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setBytes(6, entidade.getArquivo());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(8, entidade.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			// Only the error text is read; parameters 2 to 8 were not registered as outputs, so
			// they act as inputs only.
			erro = stmt.getString(1);


	    } catch (java.sql.SQLException e) {
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		return erro;
	}

	/**
	 * Define a procedure de PrU para a tabela
	 *
	 */
	@Override
	protected String executePrU(Ly_imagem_trab_concl entidadeNova, Ly_imagem_trab_concl entidadeVelha) {
		// For updates the procedure takes 15 parameters: the error output, then the old row's
		// seven columns, then the new row's seven.
		if (!existeEP("a_APrU_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrU_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			// The method receives the new entity first, but the procedure gets the old values
			// first, in positions 2 to 8. Swapping the arguments at the call site would send them
			// in reverse.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(4, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setBytes(6, entidadeVelha.getArquivo());
			stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(8, entidadeVelha.getTitulo());

			// Positions 9 to 15 hold the new row, in the same column order as positions 2 to 8.
			stmt.setString(9, entidadeNova.getAluno());
			stmt.setString(10, entidadeNova.getNome_arq());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
			stmt.setString(12, entidadeNova.getTipo());
			stmt.setBytes(13, entidadeNova.getArquivo());
			stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(15, entidadeNova.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-row positions are outputs. The old row goes in as input only and can't
			// be changed by the procedure.
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			// After the error text, positions 9 to 15 are copied back into entidadeNova, so the
			// procedure can adjust the values that will be written.
			erro = stmt.getString(1);

			// carrega os parâmetros de saída
			entidadeNova.setAluno(stmt.getString(9));
			entidadeNova.setNome_arq(stmt.getString(10));
			// As in executePrI, a NULL output here stays null.
			entidadeNova.setTamanho( stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidadeNova.setTipo(stmt.getString(12));
			entidadeNova.setArquivo(stmt.getBytes(13));
			entidadeNova.setData(stmt.getTimestamp(14));
			entidadeNova.setTitulo(stmt.getString(15));


	    } catch (java.sql.SQLException e) {
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		return erro;
	}

	/**
	 * Define a procedure de PoU para a tabela
	 *
	 */
	@Override
	protected String executePoU(Ly_imagem_trab_concl entidadeNova, Ly_imagem_trab_concl entidadeVelha) {
		// Like executePoI, this post-update hook sends both rows but reads back only the error
		// text, so neither entity is changed.
		if (!existeEP("a_APoU_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoU_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(4, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
			stmt.setString(5, entidadeVelha.getTipo());
			stmt.setBytes(6, entidadeVelha.getArquivo());
			stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(8, entidadeVelha.getTitulo());

			stmt.setString(9, entidadeNova.getAluno());
			stmt.setString(10, entidadeNova.getNome_arq());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
			stmt.setString(12, entidadeNova.getTipo());
			stmt.setBytes(13, entidadeNova.getArquivo());
			stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(15, entidadeNova.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			// The old and new rows were inputs only; the procedure's sole result is the error text
			// in parameter 1.
			erro = stmt.getString(1);


	    } catch (java.sql.SQLException e) {
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		return erro;
	}

	/**
	 * Define a procedure de PrD para a tabela
	 *
	 */
	@Override
	protected String executePrD(Ly_imagem_trab_concl entidade) {
		// The pre-delete hook follows executePrI exactly: eight parameters, with the columns as
		// in/out values.
		if (!existeEP("a_APrD_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrD_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getNome_arq());
			stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setBytes(6, entidade.getArquivo());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(8, entidade.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			// The outputs are copied back into the entity about to be deleted, so later steps in
			// the same operation see the procedure's values.
			erro = stmt.getString(1);

			// carrega os parâmetros de saída
			entidade.setAluno(stmt.getString(2));
			entidade.setNome_arq(stmt.getString(3));
			entidade.setTamanho( stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setArquivo(stmt.getBytes(6));
			entidade.setData(stmt.getTimestamp(7));
			entidade.setTitulo(stmt.getString(8));


	    } catch (java.sql.SQLException e) {
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		return erro;
	}

	/**
	 * Define a procedure de PoD para a tabela
	 *
	 */
	@Override
	protected String executePoD(Ly_imagem_trab_concl entidade) {
		// The post-delete hook sends the removed row's columns as inputs and reads back only the
		// error text.
		if (!existeEP("a_APoD_LY_IMAGEM_TRAB_CONCL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoD_LY_IMAGEM_TRAB_CONCL(?,?,?,?,?,?,?,?)}")) {

			// atribui os parâmetros de entrada
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getNome_arq());
			stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(5, entidade.getTipo());
			stmt.setBytes(6, entidade.getArquivo());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(8, entidade.getTitulo());


			// registra os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// executa o procedimento
			stmt.execute();

			erro = stmt.getString(1);


	    } catch (java.sql.SQLException e) {
	    	if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
	    }
		// As in the other hooks, null means the procedure does not exist, and any other value is
		// the procedure's own error text.
		return erro;
	}

}
