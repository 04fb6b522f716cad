package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_coordenacao;

/**
 * Abstract, so a concrete subclass supplies whatever else ServicoDAO requires; this class fixes
 * the table, the column list, the messages and the validation and procedure hooks it overrides for
 * Ly_coordenacao.
 */
public abstract class ServicoCoordenacaoDAOBase extends ServicoDAO<Ly_coordenacao>
{
	
	/**
	 * The procedure names and SQL in this class spell the table name out as literals rather than
	 * calling this method, so renaming the table means changing both.
	 */
	public String getTabela()
	{
		return "LY_COORDENACAO";
	}

	/**
	 * Builds a fresh list on each call of eleven column descriptors, each a DataMap with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The order here is the same field order passed to
	 * the stored procedures at positions 2 to 12, and most sizes equal the limits enforced by
	 * validarTamanhoCampos, for example 15 for NUM_FUNC and 50 for TIPO_COORD.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<>();

		DataMap coluna_num_func = new DataMap();
		coluna_num_func.put("nomeColuna", "NUM_FUNC");
		coluna_num_func.put("tipoColuna", "T_NUMFUNC");
		coluna_num_func.put("tamanhoColuna", 15);
		listaColunas.add(coluna_num_func);

		DataMap coluna_curso = new DataMap();
		coluna_curso.put("nomeColuna", "CURSO");
		coluna_curso.put("tipoColuna", "T_CODIGO");
		coluna_curso.put("tamanhoColuna", 20);
		listaColunas.add(coluna_curso);

		DataMap coluna_chave = new DataMap();
		coluna_chave.put("nomeColuna", "CHAVE");
		coluna_chave.put("tipoColuna", "T_NUMERO");
		coluna_chave.put("tamanhoColuna", 10);
		listaColunas.add(coluna_chave);

		DataMap coluna_unid_fisica = new DataMap();
		coluna_unid_fisica.put("nomeColuna", "UNID_FISICA");
		coluna_unid_fisica.put("tipoColuna", "T_CODIGO");
		coluna_unid_fisica.put("tamanhoColuna", 20);
		listaColunas.add(coluna_unid_fisica);

		DataMap coluna_tipo_coord = new DataMap();
		coluna_tipo_coord.put("nomeColuna", "TIPO_COORD");
		coluna_tipo_coord.put("tipoColuna", "T_ALFAMEDIUM");
		coluna_tipo_coord.put("tamanhoColuna", 50);
		listaColunas.add(coluna_tipo_coord);

		DataMap coluna_curriculo = new DataMap();
		coluna_curriculo.put("nomeColuna", "CURRICULO");
		coluna_curriculo.put("tipoColuna", "T_CODIGO");
		coluna_curriculo.put("tamanhoColuna", 20);
		listaColunas.add(coluna_curriculo);

		DataMap coluna_turno = new DataMap();
		coluna_turno.put("nomeColuna", "TURNO");
		coluna_turno.put("tipoColuna", "T_CODIGO");
		coluna_turno.put("tamanhoColuna", 20);
		listaColunas.add(coluna_turno);

		DataMap coluna_classificacao = new DataMap();
		coluna_classificacao.put("nomeColuna", "CLASSIFICACAO");
		// CLASSIFICACAO is described with the plain varchar type rather than a T_ domain name; its
		// size of 40 matches the classificacao limit in validarTamanhoCampos.
		coluna_classificacao.put("tipoColuna", "varchar");
		coluna_classificacao.put("tamanhoColuna", 40);
		listaColunas.add(coluna_classificacao);

		DataMap coluna_participacao_porcent = new DataMap();
		coluna_participacao_porcent.put("nomeColuna", "PARTICIPACAO_PORCENT");
		// The size of 10 corresponds to the precision limit checked for participacao_porcent after
		// it is rounded to two decimals.
		coluna_participacao_porcent.put("tipoColuna", "T_DECIMAL_MEDIO");
		coluna_participacao_porcent.put("tamanhoColuna", 10);
		listaColunas.add(coluna_participacao_porcent);

		DataMap coluna_DT_INI = new DataMap();
		coluna_DT_INI.put("nomeColuna", "DT_INI");
		coluna_DT_INI.put("tipoColuna", "T_DATA");
		// Both date columns use size 23; validarTamanhoCampos does not check DT_INI or DT_FIM at
		// all.
		coluna_DT_INI.put("tamanhoColuna", 23);
		listaColunas.add(coluna_DT_INI);

		DataMap coluna_DT_FIM = new DataMap();
		coluna_DT_FIM.put("nomeColuna", "DT_FIM");
		coluna_DT_FIM.put("tipoColuna", "T_DATA");
		coluna_DT_FIM.put("tamanhoColuna", 23);
		listaColunas.add(coluna_DT_FIM);

		return listaColunas;
	}

	/**
	 * Maps each known message key to user text in two steps: MensagemLyceum.get is asked for the
	 * key, and if it answers with something other than the key itself, that text wins; otherwise
	 * the hard-coded Portuguese fallback for that key is returned. A key that matches none of the
	 * branches is returned unchanged as the message, and a null key fails at the first equals
	 * call.
	 */
	public String getErrorMessage(String chave )
	{
		if (chave.equals("lyceum.ly_coordenacao.cadastro.campo.num_func.nao.informado")) {
			// The catalogue is queried twice, once for the comparison and once for the result; a
			// catalogue that answers with the key itself is treated as having no entry, so the
			// fallback text is used.
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Campo num_func não informado.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo num_func não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Campo curso não informado.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo curso não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Campo chave não informado.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo chave não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.unid_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo unid_fisica não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.tipo_coord.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo tipo_coord não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo curriculo não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo turno não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo classificacao não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.tamanho.campo.participacao_porcent.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Tamanho do campo participacao_porcent não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.precisao.campo.participacao_porcent.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Precisão do campo participacao_porcent não permitido.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.coordenacao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Coordenacao não cadastrado.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.coordenacao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Coordenacao já cadastrado.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Inserção não permitida: não existe UnidadeFisica associado a Coordenacao.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Alteração não permitida: não existe UnidadeFisica associado a Coordenacao.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Inserção não permitida: não existe Curso associado a Coordenacao.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Alteração não permitida: não existe Curso associado a Coordenacao.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Inserção não permitida: não existe Docente associado a Coordenacao.";}
		}
		else if (chave.equals("lyceum.ly_coordenacao.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.coordenacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {	return MensagemLyceum.get(chave); }
			else {return "Alteração não permitida: não existe Docente associado a Coordenacao.";}
		}		return chave;
	}

	/**
	 * Rejects the entity when num_func, curso or chave is null or empty according to
	 * Validacoes.ehNullOuVazio. The checks run in that order, so only the first missing field is
	 * reported; the other eight fields may be absent.
	 */
	protected void validarNull(Ly_coordenacao entidade,boolean validaIdentity)
	{
		if( Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.campo.num_func.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.campo.curso.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.campo.chave.nao.informado"));
		}
	}

	/**
	 * Rejects any field whose text form is longer than its column size, skipping null fields.
	 * Numeric fields are measured through toString, so the limit counts characters of the printed
	 * value rather than a numeric range.
	 */
	protected void validarTamanhoCampos(Ly_coordenacao entidade)
	{
		// A 15-digit num_func such as 123456789012345 passes, and a 16-digit one such as
		// 1234567890123456 has a toString length of 16 and is rejected.
		if (( entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (( entidade.getCurso() != null) && (entidade.getCurso().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// Same rule for chave with a 10-character limit: 9999999999 passes and 10000000000 is
		// rejected.
		if (( entidade.getChave() != null) && (entidade.getChave().toString().length() > 10) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (( entidade.getUnid_fisica() != null) && (entidade.getUnid_fisica().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.unid_fisica.nao.permitido"));
		}
		if (( entidade.getTipo_coord() != null) && (entidade.getTipo_coord().length() > 50) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.tipo_coord.nao.permitido"));
		}
		if (( entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if (( entidade.getTurno() != null) && (entidade.getTurno().length() > 20) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (( entidade.getClassificacao() != null) && (entidade.getClassificacao().length() > 40) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.classificacao.nao.permitido"));
		}
		// Casas decimais
		BigDecimal number = entidade.getParticipacao_porcent();
		// An absent percentage skips the precision check entirely.
		if (Validacoes.ehNullOuVazio(number)) {
			// do nothing
		}
		else {
			// The value is rounded to two decimals half-up and trailing zeros are removed before
			// measuring, so the check counts significant digits of the rounded value. For example,
			// 12345678.905 becomes 12345678.91 with precision 10 and is accepted, while
			// 1234567890.5 stays 1234567890.5 with precision 11 and is rejected. Only this local
			// copy is rounded; the entity keeps its original value.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// Tamanho -P - Y para o tipo T_DECIMAL_MEDIO
			if (number != null) {
				if (number.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.tamanho.campo.participacao_porcent.nao.permitido"));
				}
			}
		}
	}
	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on delete,
	 * and both on update. On update the new entity is checked first, so a bad incoming value is
	 * reported before any problem in the stored copy. Any other operation value passes without
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// A delete validates the stored copy, which must still carry num_func, curso and chave
			// within their sizes.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence with getRepositorio().existePK against Ly_coordenacao.class. A delete
	 * needs the old key to be non-null and stored. An update checks only when the new key is
	 * non-null, so a null new key passes. An insert fails only when a non-null key is already
	 * stored, and a null key is let through.
	 */
	@Override
	protected void validarPrimaryKey(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null old key and a key that is not stored both produce the same não cadastrado
			// message.
			if ((entidadeVelha.getPK()==null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_coordenacao.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.coordenacao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// The update looks up the new key, not the old one, so changing the key to a value
			// that is not stored fails here.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_coordenacao.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.coordenacao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if ( entidadeNova.getPK() != null) {
				if( getRepositorio().existePK(entidadeNova.getPK(), Ly_coordenacao.class) ){
					throw new LyceumException(getErrorMessage("lyceum.ly_coordenacao.cadastro.coordenacao.ja.cadastrado"));
				}
			}
			else {
				//The id for the new object is null
			}
		}
	}

		/**
		 * Checks that a non-null unid_fisica refers to an existing LY_UNIDADE_FISICA row, on
		 * insert and update only; a delete never queries.
		 */
		protected void validarForeignKeyFkLyCoordCoordUniLyFacul(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
		{
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				//verifica se foi alterado o nome do id
				if (entidadeNova.getUnid_fisica() == null) {
					// A null unit is accepted, matching validarNull, which does not require
					// unid_fisica.
					return;
				}
				// On update, an unchanged value skips the query, so a row can be edited without
				// re-checking a unit that was not touched. On this path entidadeVelha must be
				// non-null.
				if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnid_fisica().equals(entidadeVelha.getUnid_fisica())) {
					return;
				}
				StringBuilder query = new StringBuilder();
				// The query only has to return some row; the unit value travels as the named
				// parameter :unid_fisica through the params map given to existeRegistroSql.
				query.append(" SELECT DISTINCT 1 ");
				query.append("FROM LY_UNIDADE_FISICA ");
				query.append("WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unid_fisica ");
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("unid_fisica", entidadeNova.getUnid_fisica());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The message key is built from the lowercased operation name, so an operacao
					// whose toString is INSERCAO yields
					// lyceum.ly_coordenacao.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.coordenacao.
					// If the lowercased name is neither insercao nor alteracao, getErrorMessage
					// returns the assembled key itself as the text.
					throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_coordenacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadefisica.associado.a.coordenacao").toString()));
				}
			}
		}

		/**
		 * Same pattern as the unit check: a new or changed curso is looked up in LY_CURSO.CURSO,
		 * and a miss throws with the curso message keys.
		 */
		protected void validarForeignKeyFkLyCoordCursoCooLyCurso(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
		{
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				//verifica se foi alterado o nome do id
				if (entidadeNova.getCurso() == null) {
					return;
				}
				if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
					return;
				}
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 ");
				query.append("FROM LY_CURSO ");
				query.append("WHERE  LY_CURSO.CURSO = :curso ");
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("curso", entidadeNova.getCurso());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_coordenacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.coordenacao").toString()));
				}
			}
		}

		/**
		 * Same pattern for num_func against LY_DOCENTE.NUM_FUNC; on update the old and new values
		 * are compared with equals, and an unchanged number skips the query.
		 */
		protected void validarForeignKeyFkLyCoordDocenCooLyDocen(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
		{
			if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
				//verifica se foi alterado o nome do id
				if (entidadeNova.getNum_func() == null) {
					return;
				}
				if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
					return;
				}
				StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 ");
				query.append("FROM LY_DOCENTE ");
				query.append("WHERE  LY_DOCENTE.NUM_FUNC = :num_func ");
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("num_func", entidadeNova.getNum_func());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_coordenacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.coordenacao").toString()));
				}
			}
		}


	/**
	 * Runs the three reference checks in a fixed order: physical unit, then course, then teacher.
	 * The first failing check throws, so at most one missing reference is reported per call.
	 */
	@Override
	protected void validarForeignKey(Ly_coordenacao entidadeVelha, Ly_coordenacao entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyCoordCoordUniLyFacul (entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCoordCursoCooLyCurso (entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCoordDocenCooLyDocen (entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Pre-insert hook. It returns null without touching the database when existeEP reports that
	 * a_APrI_LY_COORDENACAO does not exist. Otherwise every one of the twelve parameters is both
	 * input and output, and after execution the entity passed in is overwritten with what the
	 * procedure returned, so the procedure can change any field. The result is the procedure's
	 * error text from parameter 1, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_coordenacao entidade) {

		//execute SP IF exists
		if (!existeEP("a_APrI_LY_COORDENACAO")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here; only the
		// CallableStatement is closed by the try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error text. It is sent as null and read back
			// after execute.
			//default values for parameters
			stmt.setString(1, null);
			// The two numeric fields are sent as BigDecimal built from longValue, and a null field
			// is passed as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getNum_func() != null)?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getChave() != null)?new BigDecimal(entidade.getChave().longValue()):null);
			stmt.setString(5, entidade.getUnid_fisica());
			stmt.setString(6, entidade.getTipo_coord());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setBigDecimal(10, entidade.getParticipacao_porcent());
			// Dates are sent as java.sql.Timestamp from the millisecond value and read back from a
			// TIMESTAMP-registered output with getTimestamp.
			stmt.setTimestamp(11, (entidade.getDt_ini() != null)?new java.sql.Timestamp(entidade.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidade.getDt_fim() != null)?new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);

			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Output types mirror the input setters: NUMERIC for the two number fields, DECIMAL
			// for the percentage, TIMESTAMP for the dates and VARCHAR for the rest. These indexes
			// must stay aligned with the getters below.
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.NUMERIC);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.DECIMAL);
			stmt.registerOutParameter(11,Types.TIMESTAMP);
			stmt.registerOutParameter(12,Types.TIMESTAMP);
			// After execute, only parameters registered above can be read back.
			stmt.execute();
			erro = stmt.getString(1);
			//new values of parameters
			entidade.setNum_func(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			// As with num_func just above, getLong turns an SQL NULL into 0, so a missing num_func
			// or chave comes back as 0 rather than null, while the String, BigDecimal and
			// Timestamp getters keep null.
			entidade.setChave(stmt.getLong(4));
			entidade.setUnid_fisica(stmt.getString(5));
			entidade.setTipo_coord(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setTurno(stmt.getString(8));
			entidade.setClassificacao(stmt.getString(9));
			entidade.setParticipacao_porcent(stmt.getBigDecimal(10));
			entidade.setDt_ini(stmt.getTimestamp(11));
			entidade.setDt_fim(stmt.getTimestamp(12));

			return erro;
		}
		catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message; the statement has already been closed by the
			// try-with-resources when this block runs.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-insert hook. It sends the same twelve values as executePrI but registers only parameter
	 * 1 as output, so the entity is not changed. Null is returned when the procedure is absent or
	 * leaves its error text unset.
	 */
	@Override
	protected String executePoI(Ly_coordenacao entidade) {
		//execute SP IF exists
		if (!existeEP("a_APoI_LY_COORDENACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			//default values for parameters
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getNum_func() != null)?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getChave() != null)?new BigDecimal(entidade.getChave().longValue()):null);
			stmt.setString(5, entidade.getUnid_fisica());
			stmt.setString(6, entidade.getTipo_coord());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setBigDecimal(10, entidade.getParticipacao_porcent());
			stmt.setTimestamp(11, (entidade.getDt_ini() != null)?new java.sql.Timestamp(entidade.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidade.getDt_fim() != null)?new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Pre-update hook. The method receives the new entity first, but the call sends the old values
	 * at positions 2 to 12 and the new values at 13 to 23. Only the new half is registered as
	 * output and copied back into entidadeNova, so the procedure can adjust the incoming values
	 * while entidadeVelha is left untouched.
	 */
	@Override
	protected String executePrU(Ly_coordenacao entidadeNova, Ly_coordenacao entidadeVelha) {
		//execute SP U if exists
		if (!existeEP("a_APrU_LY_COORDENACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 23 placeholders: the error text, eleven old values and eleven new values,
			// in the same field order as the insert call.
			//valores antigos
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null)?new BigDecimal(entidadeVelha.getNum_func().longValue()):null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setBigDecimal(4, (entidadeVelha.getChave() != null)?new BigDecimal(entidadeVelha.getChave().longValue()):null);
			stmt.setString(5, entidadeVelha.getUnid_fisica());
			stmt.setString(6, entidadeVelha.getTipo_coord());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getTurno());
			stmt.setString(9, entidadeVelha.getClassificacao());
			stmt.setBigDecimal(10, entidadeVelha.getParticipacao_porcent());
			stmt.setTimestamp(11, (entidadeVelha.getDt_ini() != null)?new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidadeVelha.getDt_fim() != null)?new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()):null);
			//valores novos
			stmt.setBigDecimal(13, (entidadeNova.getNum_func() != null)?new BigDecimal(entidadeNova.getNum_func().longValue()):null);
			stmt.setString(14, entidadeNova.getCurso());
			stmt.setBigDecimal(15, (entidadeNova.getChave() != null)?new BigDecimal(entidadeNova.getChave().longValue()):null);
			stmt.setString(16, entidadeNova.getUnid_fisica());
			stmt.setString(17, entidadeNova.getTipo_coord());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setString(19, entidadeNova.getTurno());
			stmt.setString(20, entidadeNova.getClassificacao());
			stmt.setBigDecimal(21, entidadeNova.getParticipacao_porcent());
			stmt.setTimestamp(22, (entidadeNova.getDt_ini() != null)?new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()):null);
			stmt.setTimestamp(23, (entidadeNova.getDt_fim() != null)?new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()):null);
			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Registration jumps from 1 to 13: positions 2 to 12 stay input-only, which is why no
			// old value is read back.
			stmt.registerOutParameter(13,Types.NUMERIC);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.NUMERIC);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			stmt.registerOutParameter(20,Types.VARCHAR);
			stmt.registerOutParameter(21,Types.DECIMAL);
			stmt.registerOutParameter(22,Types.TIMESTAMP);
			stmt.registerOutParameter(23,Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			//new values of parameters
			entidadeNova.setNum_func(stmt.getLong(13));
			entidadeNova.setCurso(stmt.getString(14));
			// As at position 13 just above, getLong stores an SQL NULL at position 15 as 0 in
			// chave of entidadeNova.
			entidadeNova.setChave(stmt.getLong(15));
			entidadeNova.setUnid_fisica(stmt.getString(16));
			entidadeNova.setTipo_coord(stmt.getString(17));
			entidadeNova.setCurriculo(stmt.getString(18));
			entidadeNova.setTurno(stmt.getString(19));
			entidadeNova.setClassificacao(stmt.getString(20));
			entidadeNova.setParticipacao_porcent(stmt.getBigDecimal(21));
			entidadeNova.setDt_ini(stmt.getTimestamp(22));
			entidadeNova.setDt_fim(stmt.getTimestamp(23));

			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-update hook, with the same 23 values in the same order as executePrU, but only the
	 * error text at parameter 1 is read, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_coordenacao entidadeNova, Ly_coordenacao entidadeVelha) {
		//execute SP IF exists
		if (!existeEP("a_APoU_LY_COORDENACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			//valores antigos
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null)?new BigDecimal(entidadeVelha.getNum_func().longValue()):null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setBigDecimal(4, (entidadeVelha.getChave() != null)?new BigDecimal(entidadeVelha.getChave().longValue()):null);
			stmt.setString(5, entidadeVelha.getUnid_fisica());
			stmt.setString(6, entidadeVelha.getTipo_coord());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getTurno());
			stmt.setString(9, entidadeVelha.getClassificacao());
			stmt.setBigDecimal(10, entidadeVelha.getParticipacao_porcent());
			stmt.setTimestamp(11, (entidadeVelha.getDt_ini() != null)?new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidadeVelha.getDt_fim() != null)?new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()):null);
			//new values
			stmt.setBigDecimal(13, (entidadeNova.getNum_func() != null)?new BigDecimal(entidadeNova.getNum_func().longValue()):null);
			stmt.setString(14, entidadeNova.getCurso());
			stmt.setBigDecimal(15, (entidadeNova.getChave() != null)?new BigDecimal(entidadeNova.getChave().longValue()):null);
			stmt.setString(16, entidadeNova.getUnid_fisica());
			stmt.setString(17, entidadeNova.getTipo_coord());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setString(19, entidadeNova.getTurno());
			stmt.setString(20, entidadeNova.getClassificacao());
			stmt.setBigDecimal(21, entidadeNova.getParticipacao_porcent());
			stmt.setTimestamp(22, (entidadeNova.getDt_ini() != null)?new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()):null);
			stmt.setTimestamp(23, (entidadeNova.getDt_fim() != null)?new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()):null);
			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Pre-delete hook, built like executePrI: all twelve parameters are input and output, and the
	 * entity given is overwritten with the procedure's values, including 0 for a NULL num_func or
	 * chave.
	 */
	@Override
	protected String executePrD(Ly_coordenacao entidade) {

		//execute SP IF exists
		if (!existeEP("a_APrD_LY_COORDENACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			//default values for parameters
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getNum_func() != null)?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getChave() != null)?new BigDecimal(entidade.getChave().longValue()):null);
			stmt.setString(5, entidade.getUnid_fisica());
			stmt.setString(6, entidade.getTipo_coord());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setBigDecimal(10, entidade.getParticipacao_porcent());
			stmt.setTimestamp(11, (entidade.getDt_ini() != null)?new java.sql.Timestamp(entidade.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidade.getDt_fim() != null)?new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.NUMERIC);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.DECIMAL);
			stmt.registerOutParameter(11,Types.TIMESTAMP);
			stmt.registerOutParameter(12,Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			//new values of parameters
			entidade.setNum_func(stmt.getLong(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setChave(stmt.getLong(4));
			entidade.setUnid_fisica(stmt.getString(5));
			entidade.setTipo_coord(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setTurno(stmt.getString(8));
			entidade.setClassificacao(stmt.getString(9));
			entidade.setParticipacao_porcent(stmt.getBigDecimal(10));
			entidade.setDt_ini(stmt.getTimestamp(11));
			entidade.setDt_fim(stmt.getTimestamp(12));

			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-delete hook, built like executePoI: the entity is only read, and the procedure's error
	 * text, or null, is returned.
	 */
	@Override
	protected String executePoD(Ly_coordenacao entidade) {
		//execute SP IF exists
		if (!existeEP("a_APoD_LY_COORDENACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COORDENACAO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			//default values for parameters
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getNum_func() != null)?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(3, entidade.getCurso());
			stmt.setBigDecimal(4, (entidade.getChave() != null)?new BigDecimal(entidade.getChave().longValue()):null);
			stmt.setString(5, entidade.getUnid_fisica());
			stmt.setString(6, entidade.getTipo_coord());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getClassificacao());
			stmt.setBigDecimal(10, entidade.getParticipacao_porcent());
			stmt.setTimestamp(11, (entidade.getDt_ini() != null)?new java.sql.Timestamp(entidade.getDt_ini().getTime()):null);
			stmt.setTimestamp(12, (entidade.getDt_fim() != null)?new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
			//register output parameters
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
