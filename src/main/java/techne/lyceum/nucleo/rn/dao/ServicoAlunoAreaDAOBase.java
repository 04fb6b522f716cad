/*
 * Defines the data-access rules for LY_ALUNO_AREA rows, which link a student to an area of
 * concentration within a course, shift and curriculum. The abstract class supplies the table name
 * and column layout, and resolves message keys into text. It also implements the validation and
 * procedure hooks it overrides from ServicoDAO. The checks cover field presence and length,
 * primary-key existence, and foreign-key lookups against LY_ALUNO and LY_AREA_CONCENTRACAO through
 * getRepositorio(). The execute methods call optional database procedures before and after insert,
 * update and delete; the pre-operation ones may rewrite entity fields, and every one returns the
 * procedure's message slot.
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
import techne.lyceum.nucleo.tabela.Ly_aluno_area;

/**
 * Parameterised with Ly_aluno_area, so every hook below receives that entity type, and the
 * primary-key lookups pass Ly_aluno_area.class to the repository.
 */
public abstract class ServicoAlunoAreaDAOBase extends ServicoDAO<Ly_aluno_area>{

	/**
	 * Physical table name; the same name also appears in the procedure names and SQL below, so a
	 * rename has to touch all of them.
	 */
	public String getTabela(){
		return "LY_ALUNO_AREA";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column, in the same order that the
	 * procedures receive the fields (ALUNO, CURSO, TURNO, CURRICULO, AREA_CONCENTRACAO, COMPLETA).
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna;

		coluna = new DataMap();
		coluna.put("nomeColuna", "ALUNO");
		coluna.put("tipoColuna", "T_CODIGO");
		// The 20-character sizes here match the limits enforced in validarTamanhoCampos, so the
		// two have to change together.
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "CURSO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "TURNO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "CURRICULO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "AREA_CONCENTRACAO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "COMPLETA");
		coluna.put("tipoColuna", "T_SIMNAO");
		// COMPLETA is a single-character yes/no column; validarTamanhoCampos rejects any value
		// longer than 1, and validarNull never requires it.
		coluna.put("tamanhoColuna", 1);
		listaColunas.add(coluna);

		return listaColunas;
	}

        /**
         * Resolves a message key to text. For each known key it asks MensagemLyceum first and uses
         * that result when it differs from the key. A result equal to the key is treated as a
         * missing translation, and the built-in Portuguese text is used instead. Example: if
         * MensagemLyceum.get returns the aluno-missing key unchanged, the caller gets "Campo aluno
         * não informado."
         */
        public String getErrorMessage(String chave){
                if (chave.equals("lyceum.ly_aluno_area.cadastro.campo.aluno.nao.informado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Campo aluno não informado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.aluno.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo aluno não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.campo.curso.nao.informado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Campo curso não informado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.curso.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo curso não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.campo.turno.nao.informado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Campo turno não informado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.turno.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo turno não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.campo.curriculo.nao.informado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Campo curriculo não informado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.curriculo.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo curriculo não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.campo.area_concentracao.nao.informado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Campo area_concentracao não informado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.area_concentracao.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo area_concentracao não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.tamanho.campo.completa.nao.permitido")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Tamanho do campo completa não permitido.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.alunoarea.nao.cadastrado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("AlunoArea não cadastrado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.alunoarea.ja.cadastrado")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("AlunoArea já cadastrado.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.alunoarea")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Inserção não permitida: não existe Aluno associado a AlunoArea.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.alunoarea")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Alteração não permitida: não existe Aluno associado a AlunoArea.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.insercao.nao.permitida.nao.existe.areaconcentracao.associado.a.alunoarea")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Inserção não permitida: não existe AreaConcentracao associado a AlunoArea.");
                 }
                 else if (chave.equals("lyceum.ly_aluno_area.cadastro.alteracao.nao.permitida.nao.existe.areaconcentracao.associado.a.alunoarea")) {
                        if (!chave.equals(MensagemLyceum.get(chave)))
                                return(MensagemLyceum.get(chave));
                        else
                                 return("Alteração não permitida: não existe AreaConcentracao associado a AlunoArea.");
                 }
                 // Any key not listed above is returned as is, so an unlisted or misspelt key
                 // appears literally in the exception text instead of failing.
                 return chave;
         }

	// **************************************************************************
	// ********** Validacoes de entidades (campos) ******************************
	// **************************************************************************


	protected void validarNull(Ly_aluno_area entidade, boolean validaIdentity) {

		// Checks run in column order and stop at the first field that Validacoes.ehNullOuVazio
		// flags, so only one message is raised even when several fields are blank.
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.campo.curso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.campo.turno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.campo.curriculo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getArea_concentracao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.campo.area_concentracao.nao.informado"));
	}


	/**
	 * Rejects values longer than the column sizes in getDefinicaoColunas; null is skipped here
	 * because required fields are handled by validarNull. Example: a 21-character aluno code
	 * throws the aluno size message, while exactly 20 characters passes.
	 */
	protected void validarTamanhoCampos (Ly_aluno_area entidade){
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.aluno.nao.permitido"));

		if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.curso.nao.permitido"));

		if ((entidade.getTurno() != null) && (entidade.getTurno().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.turno.nao.permitido"));

		if ((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.curriculo.nao.permitido"));

		if ((entidade.getArea_concentracao() != null) && (entidade.getArea_concentracao().length() > 20))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.area_concentracao.nao.permitido"));

		// COMPLETA may be null; when present it must be at most one character long.
		if ((entidade.getCompleta() != null) && (entidade.getCompleta().length() > 1))
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.tamanho.campo.completa.nao.permitido"));
	}

	/*
	 * Validacao de todos campos do COMANDO.
	 */
	@Override
	protected  void validarCampos (Ly_aluno_area entidadeVelha, Ly_aluno_area entidadeNova, OperacaoDAO operacao) {

		// Insert validates only the new entity, since there is no old row.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull (entidadeNova, false);
			validarTamanhoCampos (entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the old entity, the row being removed; entidadeNova is not read on
			// this path.
			validarNull (entidadeVelha, true);
			validarTamanhoCampos (entidadeVelha);
		}
		else if ( operacao == OperacaoDAO.ALTERACAO) {
			// Update validates the new values before the old ones, so when both are invalid the
			// error raised refers to the new entity. Any other operation value passes with no
			// checks.
			validarNull (entidadeNova, true);
			validarTamanhoCampos (entidadeNova);
			validarNull (entidadeVelha, true);
			validarTamanhoCampos (entidadeVelha);
		}

	}

	/*
	 * Validacao da PrimaryKey: deve existir na ALTERACAO (Novo PK) e na Remocao.
	 * Na INSERCAO não pode existir, para não ser duplicada.
	 */

        @Override
        protected  void validarPrimaryKey(Ly_aluno_area velho, Ly_aluno_area novo, OperacaoDAO operacao) {
                if (operacao == OperacaoDAO.REMOCAO) {
                        // Removal requires a non-null primary key that the repository finds for
                        // Ly_aluno_area; a null key fails with the not-registered message rather
                        // than being skipped.
                        if ((velho.getPK() == null) || (!getRepositorio().existePK(velho.getPK(), Ly_aluno_area.class)))
                                        throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.alunoarea.nao.cadastrado"));
                }
                else if (operacao == OperacaoDAO.ALTERACAO) {
                        // On update only the new key is checked, and only when it is non-null; the
                        // old key is not looked up here.
                        if ((novo.getPK() != null) && (!getRepositorio().existePK(novo.getPK(), Ly_aluno_area.class)))
                                        throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.alunoarea.nao.cadastrado"));
                }
                else if (operacao == OperacaoDAO.INSERCAO) {
                        // Insert rejects a key that already exists; a null key skips the lookup
                        // entirely.
                        if (novo.getPK() != null){
                                if (getRepositorio().existePK(novo.getPK(), Ly_aluno_area.class))
                                        throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro.alunoarea.ja.cadastrado"));
                        }
                }
        }
	
	/**
	 * Confirms that the student referenced by the new entity exists in LY_ALUNO; removal is not
	 * checked, because deleting this child row cannot break its reference.
	 */
	protected  void validarForeignKeyFkLyAlunoAreaLyAluno(
                        Ly_aluno_area velho, Ly_aluno_area novo, OperacaoDAO operacao) {

                //validacao FK para todos filhos (insert e update)
                if (operacao  == OperacaoDAO.INSERCAO || operacao  == OperacaoDAO.ALTERACAO) {

                        // A null aluno skips the lookup; presence is enforced separately by
                        // validarNull.
                        if (novo.getAluno() == null)
                                return;

                        // On update, an unchanged student needs no new lookup. velho must be
                        // non-null on this path, since its aluno is read.
                        if ( (operacao == OperacaoDAO.ALTERACAO)
                                        && (novo.getAluno().equals(velho.getAluno())))
                                return;

                                // DISTINCT 1 only tests for existence; the student code is bound
                                // through the params map as the named parameter :aluno and is not
                                // concatenated into the SQL.
                                String query = " SELECT DISTINCT 1 "
                                        + " FROM LY_ALUNO "
                                        + " WHERE  LY_ALUNO.ALUNO = :aluno ";

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("aluno", novo.getAluno());

                                        // The message key is built from the operation text in
                                        // lower case. For example, an operation whose text is
                                        // INSERCAO gives the insercao key that getErrorMessage
                                        // knows, while any key it does not list comes back
                                        // unchanged.
                                        if (!getRepositorio().existeRegistroSql(query.toString(), params))
                                                throw new LyceumException(getErrorMessage("lyceum.ly_aluno_area.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.alunoarea"));
                }
        }


	/**
	 * Confirms that the area of concentration identified by the four-part key of curso, curriculo,
	 * turno and area_concentracao exists in LY_AREA_CONCENTRACAO.
	 */
	protected void validarForeignKeyFkLyAlunoAreaLyAreaConc(Ly_aluno_area velho,
			Ly_aluno_area novo, OperacaoDAO operacao) {

		// validacao FK para todos filhos (insert e update)
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// If any part of the composite key is null, the lookup is skipped, since an SQL
			// equality against NULL can never match a row.
			if (novo.getCurso() == null || novo.getCurriculo() == null
					|| novo.getTurno() == null || novo.getArea_concentracao() == null)
				return;

			// On update the lookup is skipped only when all four parts are unchanged; changing any
			// one part, such as turno alone, triggers a fresh check. velho must be non-null on
			// this path.
			if ((operacao == OperacaoDAO.ALTERACAO)
					&& (novo.getCurso().equals(velho.getCurso()))
					&& (novo.getCurriculo().equals(velho.getCurriculo()))
					&& (novo.getTurno().equals(velho.getTurno()))
					&& (novo.getArea_concentracao().equals(velho.getArea_concentracao())))
				return;

			String query = " SELECT DISTINCT 1 "
					+ " FROM LY_AREA_CONCENTRACAO "
					+ " WHERE  LY_AREA_CONCENTRACAO.CURSO = :curso "
					+ " AND  LY_AREA_CONCENTRACAO.CURRICULO = :curriculo "
					+ " AND  LY_AREA_CONCENTRACAO.TURNO = :turno "
					+ " AND  LY_AREA_CONCENTRACAO.AREA_CONCENTRACAO = :area_concentracao ";

			// All four values are bound by name to match the :curso, :curriculo, :turno and
			// :area_concentracao placeholders; a missing entry would leave a placeholder unbound.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", novo.getCurso());
			params.put("curriculo", novo.getCurriculo());
			params.put("turno", novo.getTurno());
			params.put("area_concentracao", novo.getArea_concentracao());

			// The failure key is built the same way as in the student check, from the lowercased
			// operation text.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_aluno_area.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.areaconcentracao.associado.a.alunoarea"));

		}
	}

	@Override
	protected void validarForeignKey(Ly_aluno_area velho, Ly_aluno_area novo, OperacaoDAO operacao) {
		// The student reference is checked before the area reference, so when both are missing the
		// student message is the one raised.
		validarForeignKeyFkLyAlunoAreaLyAluno(velho, novo, operacao);
		validarForeignKeyFkLyAlunoAreaLyAreaConc(velho, novo, operacao);
	}

	/**
	 * Execucao de procedimentos PrI, PoI, PrU, PoU, PrD e PoD.
	 */

	@Override
	protected String executePrI(Ly_aluno_area entidade) {

		// When existeEP reports no procedure of this name, the method returns null and leaves the
		// entity untouched, which makes the procedure optional.
		if (!existeEP("a_APrI_LY_ALUNO_AREA"))
			return(null);

		// Only the statement is closed by the try block; the connection comes from the repository
		// and is left open.
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_ALUNO_AREA(?,?,?,?,?,?,?)}")) {

			// parametro para msg de retorno
			stmt.setString(1, null);

			// Positions 2 to 7 carry the fields in column order, and the procedure signature must
			// accept them in exactly this order.
			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getCurso());
			stmt.setString(4,  entidade.getTurno());
			stmt.setString(5,  entidade.getCurriculo());
			stmt.setString(6,  entidade.getArea_concentracao());
			stmt.setString(7,  entidade.getCompleta());

			// Parameter 1 is the message slot, and 2 to 7 are also outputs, so the pre-insert
			// procedure can rewrite every field before the row is written; COMPLETA is typed CHAR
			// to match its one-character column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			// Copies the procedure's possibly altered values back into the entity object the
			// caller holds, so the caller sees any rewrite.
			entidade.setAluno(stmt.getString(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setArea_concentracao(stmt.getString(6));
			entidade.setCompleta(stmt.getString(7));

			// Returns whatever the procedure left in parameter 1, which may be null.
			return (erro);

		} catch (SQLException e) {
			// Every SQLException is rethrown as the unchecked TechneApplicationException carrying
			// the driver's message, so callers never handle the checked exception.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_aluno_area entidade) {

		// Uses the same optional gating as executePrI: with no procedure present, nothing is
		// executed and null is returned.
		if (!existeEP("a_APoI_LY_ALUNO_AREA"))
			return(null);

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_ALUNO_AREA(?,?,?,?,?,?,?)}")) {

			// parametro para msg de retorno
			stmt.setString(1, null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getCurso());
			stmt.setString(4,  entidade.getTurno());
			stmt.setString(5,  entidade.getCurriculo());
			stmt.setString(6,  entidade.getArea_concentracao());
			stmt.setString(7,  entidade.getCompleta());

			// Only the message slot is an output here, so the post-insert procedure sees the final
			// field values but cannot change the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			return (erro);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU (Ly_aluno_area entidadeNova, Ly_aluno_area entidadeVelha) {

		if (!existeEP("a_APrU_LY_ALUNO_AREA"))
			return(null);

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Thirteen parameters: the message, then the six old values, then the six new ones. The
		// method receives the new entity first, but the procedure receives the old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNO_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,  null);

			stmt.setString(2,  entidadeVelha.getAluno());
			stmt.setString(3,  entidadeVelha.getCurso());
			stmt.setString(4,  entidadeVelha.getTurno());
			stmt.setString(5,  entidadeVelha.getCurriculo());
			stmt.setString(6,  entidadeVelha.getArea_concentracao());
			stmt.setString(7,  entidadeVelha.getCompleta());

			stmt.setString(8,  entidadeNova.getAluno());
			stmt.setString(9,  entidadeNova.getCurso());
			stmt.setString(10,  entidadeNova.getTurno());
			stmt.setString(11,  entidadeNova.getCurriculo());
			stmt.setString(12,  entidadeNova.getArea_concentracao());
			stmt.setString(13,  entidadeNova.getCompleta());

			stmt.registerOutParameter(1, Types.VARCHAR);

			// The old values at 2 to 7 are input only, while the new values at 8 to 13 are also
			// outputs. This lets the pre-update procedure adjust what will be saved, and
			// entidadeVelha is never modified.
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.CHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			// Example: if the procedure rewrites parameter 10, the new entity's turno takes that
			// returned value.
			entidadeNova.setAluno(stmt.getString(8));
			entidadeNova.setCurso(stmt.getString(9));
			entidadeNova.setTurno(stmt.getString(10));
			entidadeNova.setCurriculo(stmt.getString(11));
			entidadeNova.setArea_concentracao(stmt.getString(12));
			entidadeNova.setCompleta(stmt.getString(13));

			return (erro);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}


	@Override
	protected String executePoU (Ly_aluno_area entidadeNova, Ly_aluno_area entidadeVelha) {

		if (!existeEP("a_APoU_LY_ALUNO_AREA"))
			return(null);

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Uses the same thirteen-parameter layout as the pre-update call, with old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALUNO_AREA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1,  null);

			stmt.setString(2,  entidadeVelha.getAluno());
			stmt.setString(3,  entidadeVelha.getCurso());
			stmt.setString(4,  entidadeVelha.getTurno());
			stmt.setString(5,  entidadeVelha.getCurriculo());
			stmt.setString(6,  entidadeVelha.getArea_concentracao());
			stmt.setString(7,  entidadeVelha.getCompleta());

			stmt.setString(8,  entidadeNova.getAluno());
			stmt.setString(9,  entidadeNova.getCurso());
			stmt.setString(10,  entidadeNova.getTurno());
			stmt.setString(11,  entidadeNova.getCurriculo());
			stmt.setString(12,  entidadeNova.getArea_concentracao());
			stmt.setString(13,  entidadeNova.getCompleta());

			// Only the message is read back, so neither entity is modified by the post-update
			// procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			return (erro);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}


	@Override
	protected String executePrD (Ly_aluno_area entidade) {

		if (!existeEP("a_APrD_LY_ALUNO_AREA"))
			return(null);

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALUNO_AREA(?,?,?,?,?,?,?)}")) {


			stmt.setString(1,  null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getCurso());
			stmt.setString(4,  entidade.getTurno());
			stmt.setString(5,  entidade.getCurriculo());
			stmt.setString(6,  entidade.getArea_concentracao());
			stmt.setString(7,  entidade.getCompleta());

			stmt.registerOutParameter(1, Types.VARCHAR);

			// As in executePrI, positions 2 to 7 are in/out, so the pre-delete procedure may
			// rewrite the entity's fields, and they are copied back below.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			entidade.setAluno(stmt.getString(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setTurno(stmt.getString(4));
			entidade.setCurriculo(stmt.getString(5));
			entidade.setArea_concentracao(stmt.getString(6));
			entidade.setCompleta(stmt.getString(7));

			return (erro);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD (Ly_aluno_area entidade) {

		if (!existeEP("a_APoD_LY_ALUNO_AREA"))
			return(null);

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALUNO_AREA(?,?,?,?,?,?,?)}")) {


			stmt.setString(1,  null);

			stmt.setString(2,  entidade.getAluno());
			stmt.setString(3,  entidade.getCurso());
			stmt.setString(4,  entidade.getTurno());
			stmt.setString(5,  entidade.getCurriculo());
			stmt.setString(6,  entidade.getArea_concentracao());
			stmt.setString(7,  entidade.getCompleta());

			// The post-delete call has only the message slot as an output; the entity is not
			// changed.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// pega a mensagem de retorno
			erro = stmt.getString(1);

			return (erro);

		} catch (SQLException e) {
			// Uses the same unchecked rethrow as the other procedure calls, with the driver's
			// message as the exception text.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
