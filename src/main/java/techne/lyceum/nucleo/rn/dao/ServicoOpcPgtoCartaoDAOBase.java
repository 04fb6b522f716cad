/*
 * Describes and checks rows of the LY_OPC_PGTO_CARTAO table for a generic DAO service. It gives
 * the table name and the ten columns with their type and size, turns message keys into localized
 * or built-in Portuguese text, and validates entities before they are written. The checks come in
 * layers: validarCampos checks required fields and sizes for each operation, validarPrimaryKey
 * asks the repository whether the key exists, and validarReferencias blocks removal while rows in
 * three child tables share the same OPCAO_PGTO. Each validation failure throws a LyceumException
 * whose text comes from getErrorMessage. The executePr and executePo methods call optional
 * database procedures, pass the entity values in column order and return the procedure's error
 * text, and the Pr variants copy the values the procedure writes back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;

/**
 * Abstract, so a concrete subclass is needed to use it; getRepositorio and existeEP, called
 * throughout, are inherited rather than defined here, and the entity type is fixed to
 * Ly_opc_pgto_cartao through the ServicoDAO type parameter.
 */
public abstract class ServicoOpcPgtoCartaoDAOBase extends ServicoDAO<Ly_opc_pgto_cartao> {

	/**
	 * Returns the fixed table name; the same text forms the suffix of every procedure name called
	 * by the execute methods below.
	 */
	public String getTabela() {
		return "LY_OPC_PGTO_CARTAO";
	}

	/**
	 * Builds one DataMap per column with the keys nomeColuna, tipoColuna and tamanhoColuna. The
	 * order matters because the procedure calls bind the columns as parameters 2 to 11 in this
	 * same sequence. The sizes agree with validarTamanhoCampos: 10 for OPCAO_PGTO, 3 for
	 * TIPO_COBRANCA and NUM_PARCELAS, 1 for the two flags, and 10 digits for the decimals.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// OPCAO_PGTO is the column that the primary key and the child-table checks rely on, bound
		// as :opcao_pgto in the reference queries.
		DataMap opcao_pgto = new DataMap();
		opcao_pgto.put("nomeColuna", "OPCAO_PGTO");
		opcao_pgto.put("tipoColuna", "T_NUMERO");
		opcao_pgto.put("tamanhoColuna", 10);
		listaColunas.add(opcao_pgto);
		DataMap tipo_cobranca = new DataMap();
		tipo_cobranca.put("nomeColuna", "TIPO_COBRANCA");
		tipo_cobranca.put("tipoColuna", "T_NUMERO_PEQUENO");
		tipo_cobranca.put("tamanhoColuna", 3);
		listaColunas.add(tipo_cobranca);
		// The date columns carry size 23, but validarTamanhoCampos never checks dates:
		// DT_VENC_INICIAL only gets a null test and DT_VENC_FINAL gets none.
		DataMap dt_venc_inicial = new DataMap();
		dt_venc_inicial.put("nomeColuna", "DT_VENC_INICIAL");
		dt_venc_inicial.put("tipoColuna", "T_DATA");
		dt_venc_inicial.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc_inicial);
		DataMap dt_venc_final = new DataMap();
		dt_venc_final.put("nomeColuna", "DT_VENC_FINAL");
		dt_venc_final.put("tipoColuna", "T_DATA");
		dt_venc_final.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc_final);
		// T_SIMNAO columns hold a single character, which the length-1 checks in
		// validarTamanhoCampos enforce.
		DataMap permite_vencidas = new DataMap();
		permite_vencidas.put("nomeColuna", "PERMITE_VENCIDAS");
		permite_vencidas.put("tipoColuna", "T_SIMNAO");
		permite_vencidas.put("tamanhoColuna", 1);
		listaColunas.add(permite_vencidas);
		DataMap permite_nao_vencidas = new DataMap();
		permite_nao_vencidas.put("nomeColuna", "PERMITE_NAO_VENCIDAS");
		permite_nao_vencidas.put("tipoColuna", "T_SIMNAO");
		permite_nao_vencidas.put("tamanhoColuna", 1);
		listaColunas.add(permite_nao_vencidas);
		// For T_DECIMAL_MEDIO the size 10 is compared with the BigDecimal precision after rounding
		// to two decimals, as done in validarTamanhoCampos.
		DataMap valor_maximo_cob = new DataMap();
		valor_maximo_cob.put("nomeColuna", "VALOR_MAXIMO_COB");
		valor_maximo_cob.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_maximo_cob.put("tamanhoColuna", 10);
		listaColunas.add(valor_maximo_cob);
		DataMap valor_minimo_cobranca = new DataMap();
		valor_minimo_cobranca.put("nomeColuna", "VALOR_MINIMO_COBRANCA");
		valor_minimo_cobranca.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_minimo_cobranca.put("tamanhoColuna", 10);
		listaColunas.add(valor_minimo_cobranca);
		DataMap num_parcelas = new DataMap();
		num_parcelas.put("nomeColuna", "NUM_PARCELAS");
		num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas);
		DataMap vr_minimo_parc = new DataMap();
		vr_minimo_parc.put("nomeColuna", "VR_MINIMO_PARC");
		vr_minimo_parc.put("tipoColuna", "T_DECIMAL_MEDIO");
		vr_minimo_parc.put("tamanhoColuna", 10);
		listaColunas.add(vr_minimo_parc);
		// A new list is built on every call, so a caller that changes it does not affect later
		// calls.
		return listaColunas;
	}

	/**
	 * Resolves a message key in three steps. A text from MensagemLyceum wins when the lookup
	 * returns something other than the key itself. Otherwise each known key has a built-in
	 * Portuguese default. Any unknown key is returned unchanged as the message. chave must not be
	 * null, because the first test calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.campo.opcao_pgto.nao.informado")) {
			// A lookup that returns the key unchanged is read as no registered translation, so the
			// hard-coded default below is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo opcao_pgto não informado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.opcao_pgto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao_pgto não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.campo.tipo_cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_cobranca não informado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.tipo_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_cobranca não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.campo.dt_venc_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_venc_inicial não informado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.campo.permite_vencidas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo permite_vencidas não informado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.permite_vencidas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo permite_vencidas não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.campo.permite_nao_vencidas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo permite_nao_vencidas não informado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.permite_nao_vencidas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo permite_nao_vencidas não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.valor_maximo_cob.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor_maximo_cob não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.precisao.campo.valor_maximo_cob.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo valor_maximo_cob não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.valor_minimo_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor_minimo_cobranca não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.precisao.campo.valor_minimo_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo valor_minimo_cobranca não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_parcelas não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.vr_minimo_parc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo vr_minimo_parc não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.precisao.campo.vr_minimo_parc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo vr_minimo_parc não permitido.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.opcpgtocartao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcPgtoCartao não cadastrado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.opcpgtocartao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcPgtoCartao já cadastrado.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.remocao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaooferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoOferta.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.alteracao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaooferta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoOferta.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.remocao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoPlano.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.alteracao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoPlano.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.remocao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoUnid.";
		}

		else if (chave.equals("lyceum.ly_opc_pgto_cartao.cadastro.alteracao.nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe OpcPgtoCartao associado a OpcPgtoCartaoUnid.";
		}

		// Keys that match no case, including keys built from an operation text with no matching
		// entry, fall through and become the message text word for word.
		return chave;
	}

	/**
	 * Checks the required columns in a fixed order and throws on the first missing one, so each
	 * call reports at most one problem. Validacoes.ehNullOuVazio decides what counts as missing.
	 * DT_VENC_FINAL, VALOR_MAXIMO_COB, VALOR_MINIMO_COBRANCA, NUM_PARCELAS and VR_MINIMO_PARC are
	 * optional here.
	 */
	protected void validarNull(Ly_opc_pgto_cartao entidade, boolean validaIdentity) {
		// OPCAO_PGTO is required only when validaIdentity is true; validarCampos passes false for
		// insertion, so a new entity may arrive without it, while updates and removals must carry
		// it.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_pgto()) && validaIdentity) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.campo.opcao_pgto.nao.informado"));
		}
		// The remaining four required fields are checked on every call, whatever validaIdentity
		// says.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_cobranca())) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.campo.tipo_cobranca.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_venc_inicial())) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.campo.dt_venc_inicial.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPermite_vencidas())) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.campo.permite_vencidas.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPermite_nao_vencidas())) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.campo.permite_nao_vencidas.nao.informado"));
		}
	}

	/**
	 * Checks that each present value fits its column size from getDefinicaoColunas. Null values
	 * are skipped, and the first value that is too large throws.
	 */
	protected void validarTamanhoCampos(Ly_opc_pgto_cartao entidade) {
		// Integer sizes are measured on the decimal text, so a minus sign counts: 9999999999 (10
		// characters) passes, 12345678901 (11) fails, and -999999999 is the longest negative value
		// accepted.
		if (entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
		}
		// Same text rule with 3 characters: 999 and -99 pass, 1000 and -100 fail.
		if (entidade.getTipo_cobranca() != null && entidade.getTipo_cobranca().toString().length() > 3) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.tipo_cobranca.nao.permitido"));
		}
		// Flags longer than one character are rejected; an empty string is not caught here and is
		// left to validarNull.
		if (entidade.getPermite_vencidas() != null && entidade.getPermite_vencidas().length() > 1) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.permite_vencidas.nao.permitido"));
		}
		if (entidade.getPermite_nao_vencidas() != null && entidade.getPermite_nao_vencidas().length() > 1) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.permite_nao_vencidas.nao.permitido"));
		}
		// One variable is reused for the three decimal columns, and each is reassigned before its
		// own check.
		BigDecimal number;
		number = entidade.getValor_maximo_cob();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds half up to two places, then strips trailing zeros before counting significant
			// digits. For example, 12345678.905 becomes 12345678.91 with precision 10 and passes,
			// while 123456789.125 becomes 123456789.13 with precision 11 and fails. Stripping also
			// removes zeros before the decimal point, so 1234567800 counts as 8 digits.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {

				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.valor_maximo_cob.nao.permitido"));
			}
		}
		number = entidade.getValor_minimo_cobranca();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {

				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.valor_minimo_cobranca.nao.permitido"));
			}
		}
		// NUM_PARCELAS uses the same 3-character text rule as TIPO_COBRANCA.
		if (entidade.getNum_parcelas() != null && entidade.getNum_parcelas().toString().length() > 3) {

			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
		}
		// VR_MINIMO_PARC gets the same round, strip and 10-digit rule as the other two decimals.
		number = entidade.getVr_minimo_parc();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {

				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.tamanho.campo.vr_minimo_parc.nao.permitido"));
			}
		}
	}

	/**
	 * Chooses which entity to check for each operation. Insertion checks only the new one, without
	 * requiring OPCAO_PGTO. Removal checks only the old one. Alteration checks both with the key
	 * required. Any other operation value passes without checks. The entity not used for insertion
	 * or removal is never dereferenced, so it may be null there.
	 */
	protected void validarCampos(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so when both are invalid the error
			// reported is the new entity's.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms existence through the repository's existePK lookup. Removal fails when the old
	 * entity has no key or its key is not stored. Alteration fails only when the new entity has a
	 * key that is not stored, so a null key passes here. Insertion is not checked by this method.
	 */
	protected void validarPrimaryKey(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_pgto_cartao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.opcpgtocartao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao.cadastro.opcpgtocartao.nao.cadastrado"));
		}
	}

	/**
	 * Blocks removal while any LY_OPC_PGTO_CARTAO_OFERTA row has the same OPCAO_PGTO as the old
	 * entity; for any other operation the method does nothing.
	 */
	protected void validarReferenceFkOpcPgCarOfOpcPgc(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_OFERTA WHERE ");
			query.append(" LY_OPC_PGTO_CARTAO_OFERTA.OPCAO_PGTO = :opcao_pgto ");
			Map<String, Object> params = new HashMap<String, Object>();
			// The value is bound to the named parameter :opcao_pgto rather than joined into the
			// SQL text; a null key is sent as null, and in SQL a comparison with NULL is never
			// true, so no row matches.
			params.put("opcao_pgto", entidadeVelha.getOpcao_pgto());
			// The message key is built from the lowercased operation text, and it matches a case
			// in getErrorMessage only when that text reads remocao or alteracao; otherwise the raw
			// key becomes the message.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opc_pgto_cartao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaooferta").toString()));
		}
	}

	/**
	 * Same removal guard as the OFERTA check, run against LY_OPC_PGTO_CARTAO_PLANO.
	 */
	protected void validarReferenceFkOpcPgCarPlaOpcPgCar(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_PLANO WHERE ");
			query.append(" LY_OPC_PGTO_CARTAO_PLANO.OPCAO_PGTO = :opcao_pgto ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_pgto", entidadeVelha.getOpcao_pgto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opc_pgto_cartao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaoplano").toString()));
		}
	}

	/**
	 * Same removal guard again, run against LY_OPC_PGTO_CARTAO_UNID.
	 */
	protected void validarReferenceFkOpcPgCarUneOpcPg(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_UNID WHERE ");
			query.append(" LY_OPC_PGTO_CARTAO_UNID.OPCAO_PGTO = :opcao_pgto ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_pgto", entidadeVelha.getOpcao_pgto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opc_pgto_cartao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcpgtocartao.associado.a.opcpgtocartaounid").toString()));
		}
	}

	/**
	 * Runs the three child-table checks in a fixed order: OFERTA, PLANO, UNID. The first table
	 * with a matching row throws, so its name is the one reported and the later tables are not
	 * queried.
	 */
	protected void validarReferencias(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkOpcPgCarOfOpcPgc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkOpcPgCarPlaOpcPgCar(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkOpcPgCarUneOpcPg(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the a_APrI procedure with the error slot and the ten columns, then overwrites every
	 * column of the entity with the values the procedure returns, so any changes it makes are
	 * kept. Returns null when the procedure does not exist; otherwise returns the error text from
	 * parameter 1, which may itself be null.
	 */
	protected String executePrI(Ly_opc_pgto_cartao entidade) {
		// When existeEP reports no such procedure, the method returns before any connection or
		// statement is touched.
		if (!existeEP("a_APrI_LY_OPC_PGTO_CARTAO"))
			return null;
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the error output. Parameters 2 to 11 are the ten columns in
			// getDefinicaoColunas order, each both input and output.
			// The error slot is sent as null so the procedure starts with no error text.
			stmt.setString(1, null);
			// Integer wrappers are turned into BigDecimal for the NUMERIC parameters, using long
			// for OPCAO_PGTO and short for TIPO_COBRANCA and NUM_PARCELAS; nulls are sent as SQL
			// NULL.
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getTipo_cobranca() != null ? new BigDecimal(entidade.getTipo_cobranca().shortValue()) : null);
			// Dates are rebuilt as Timestamp from their millisecond value, so the time of day is
			// sent as well as the date.
			stmt.setTimestamp(4, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidade.getDt_venc_final() != null ? new java.sql.Timestamp(entidade.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidade.getPermite_vencidas());
			stmt.setString(7, entidade.getPermite_nao_vencidas());
			// Decimal columns are bound as they are, with whatever scale the entity holds;
			// rounding to two places happens only inside the size check, not here.
			stmt.setBigDecimal(8, entidade.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidade.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getVr_minimo_parc());
			// Registering parameters 1 to 11 as outputs makes each of them both input and output,
			// which the reads after execute depend on; the JDBC types follow the column types in
			// getDefinicaoColunas.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.DECIMAL);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);
			// The output values can only be read after execute returns.
			stmt.execute();
			// erro takes whatever the procedure put in parameter 1 and is returned unchanged, so
			// the caller decides what a non-null text means.
			erro = stmt.getString(1);
			// getLong and getShort return 0 for SQL NULL, so a null opcao_pgto or tipo_cobranca
			// coming back from the procedure is stored as 0; num_parcelas keeps null.
			entidade.setOpcao_pgto(stmt.getLong(2));
			entidade.setTipo_cobranca(stmt.getShort(3));
			entidade.setDt_venc_inicial(stmt.getTimestamp(4));
			entidade.setDt_venc_final(stmt.getTimestamp(5));
			entidade.setPermite_vencidas(stmt.getString(6));
			entidade.setPermite_nao_vencidas(stmt.getString(7));
			entidade.setValor_maximo_cob(stmt.getBigDecimal(8));
			entidade.setValor_minimo_cobranca(stmt.getBigDecimal(9));
			// getObject is checked first so that SQL NULL stays null instead of becoming 0 through
			// getShort.
			entidade.setNum_parcelas(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setVr_minimo_parc(stmt.getBigDecimal(11));
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying only the
			// driver's message, whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same call as executePrI against a_APoI, but only parameter 1 is registered as output, so the
	 * entity is never changed. The method returns the procedure's error text, or null when the
	 * procedure is absent.
	 */
	protected String executePoI(Ly_opc_pgto_cartao entidade) {
		if (!existeEP("a_APoI_LY_OPC_PGTO_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getTipo_cobranca() != null ? new BigDecimal(entidade.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(4, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidade.getDt_venc_final() != null ? new java.sql.Timestamp(entidade.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidade.getPermite_vencidas());
			stmt.setString(7, entidade.getPermite_nao_vencidas());
			stmt.setBigDecimal(8, entidade.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidade.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getVr_minimo_parc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends both versions of the row: parameters 2 to 11 hold the old entity and 12 to 21 the new
	 * one, each block in getDefinicaoColunas order. The signature takes the new entity first, but
	 * the parameter list puts the old one first.
	 */
	protected String executePrU(Ly_opc_pgto_cartao entidadeNova, Ly_opc_pgto_cartao entidadeVelha) {
		if (!existeEP("a_APrU_LY_OPC_PGTO_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 21 placeholders are the error slot followed by two blocks of ten columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are inputs only, and nothing at positions 2 to 11 is read back, so
			// entidadeVelha stays as passed.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getTipo_cobranca() != null ? new BigDecimal(entidadeVelha.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getDt_venc_final() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidadeVelha.getPermite_vencidas());
			stmt.setString(7, entidadeVelha.getPermite_nao_vencidas());
			stmt.setBigDecimal(8, entidadeVelha.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidadeVelha.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getVr_minimo_parc());
			stmt.setBigDecimal(12, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(13, entidadeNova.getTipo_cobranca() != null ? new BigDecimal(entidadeNova.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(14, entidadeNova.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(15, entidadeNova.getDt_venc_final() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_final().getTime()) : null);
			stmt.setString(16, entidadeNova.getPermite_vencidas());
			stmt.setString(17, entidadeNova.getPermite_nao_vencidas());
			stmt.setBigDecimal(18, entidadeNova.getValor_maximo_cob());
			stmt.setBigDecimal(19, entidadeNova.getValor_minimo_cobranca());
			stmt.setBigDecimal(20, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(21, entidadeNova.getVr_minimo_parc());
			// Only the error slot and the new block are registered as outputs; any position read
			// back below must appear in this list.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.TIMESTAMP);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.CHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.DECIMAL);
			stmt.registerOutParameter(19, Types.DECIMAL);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// As with the pre-insert hook, a NULL opcao_pgto or tipo_cobranca becomes 0 in
			// entidadeNova and num_parcelas keeps null.
			entidadeNova.setOpcao_pgto(stmt.getLong(12));
			entidadeNova.setTipo_cobranca(stmt.getShort(13));
			entidadeNova.setDt_venc_inicial(stmt.getTimestamp(14));
			entidadeNova.setDt_venc_final(stmt.getTimestamp(15));
			entidadeNova.setPermite_vencidas(stmt.getString(16));
			entidadeNova.setPermite_nao_vencidas(stmt.getString(17));
			entidadeNova.setValor_maximo_cob(stmt.getBigDecimal(18));
			entidadeNova.setValor_minimo_cobranca(stmt.getBigDecimal(19));
			// The getObject guard keeps a NULL parcel count as null in entidadeNova.
			entidadeNova.setNum_parcelas(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidadeNova.setVr_minimo_parc(stmt.getBigDecimal(21));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same 21-parameter layout as executePrU against a_APoU, with only the error slot as output,
	 * so neither entity changes. Returns the procedure's error text, or null when the procedure is
	 * absent.
	 */
	protected String executePoU(Ly_opc_pgto_cartao entidadeNova, Ly_opc_pgto_cartao entidadeVelha) {
		if (!existeEP("a_APoU_LY_OPC_PGTO_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getTipo_cobranca() != null ? new BigDecimal(entidadeVelha.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getDt_venc_final() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidadeVelha.getPermite_vencidas());
			stmt.setString(7, entidadeVelha.getPermite_nao_vencidas());
			stmt.setBigDecimal(8, entidadeVelha.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidadeVelha.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getVr_minimo_parc());
			stmt.setBigDecimal(12, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(13, entidadeNova.getTipo_cobranca() != null ? new BigDecimal(entidadeNova.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(14, entidadeNova.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(15, entidadeNova.getDt_venc_final() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_final().getTime()) : null);
			stmt.setString(16, entidadeNova.getPermite_vencidas());
			stmt.setString(17, entidadeNova.getPermite_nao_vencidas());
			stmt.setBigDecimal(18, entidadeNova.getValor_maximo_cob());
			stmt.setBigDecimal(19, entidadeNova.getValor_minimo_cobranca());
			stmt.setBigDecimal(20, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(21, entidadeNova.getVr_minimo_parc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same layout and write-back as executePrI, against the a_APrD procedure. The entity passed in
	 * is updated with the returned values, with the same NULL handling as executePrI.
	 */
	protected String executePrD(Ly_opc_pgto_cartao entidade) {
		if (!existeEP("a_APrD_LY_OPC_PGTO_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getTipo_cobranca() != null ? new BigDecimal(entidade.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(4, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidade.getDt_venc_final() != null ? new java.sql.Timestamp(entidade.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidade.getPermite_vencidas());
			stmt.setString(7, entidade.getPermite_nao_vencidas());
			stmt.setBigDecimal(8, entidade.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidade.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getVr_minimo_parc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.DECIMAL);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setOpcao_pgto(stmt.getLong(2));
			entidade.setTipo_cobranca(stmt.getShort(3));
			entidade.setDt_venc_inicial(stmt.getTimestamp(4));
			entidade.setDt_venc_final(stmt.getTimestamp(5));
			entidade.setPermite_vencidas(stmt.getString(6));
			entidade.setPermite_nao_vencidas(stmt.getString(7));
			entidade.setValor_maximo_cob(stmt.getBigDecimal(8));
			entidade.setValor_minimo_cobranca(stmt.getBigDecimal(9));
			entidade.setNum_parcelas(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setVr_minimo_parc(stmt.getBigDecimal(11));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same layout as executePrD against a_APoD, but with only the error output, so the entity is
	 * not changed and only the error text, or null when the procedure is absent, is returned.
	 */
	protected String executePoD(Ly_opc_pgto_cartao entidade) {
		if (!existeEP("a_APoD_LY_OPC_PGTO_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CARTAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getTipo_cobranca() != null ? new BigDecimal(entidade.getTipo_cobranca().shortValue()) : null);
			stmt.setTimestamp(4, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
			stmt.setTimestamp(5, entidade.getDt_venc_final() != null ? new java.sql.Timestamp(entidade.getDt_venc_final().getTime()) : null);
			stmt.setString(6, entidade.getPermite_vencidas());
			stmt.setString(7, entidade.getPermite_nao_vencidas());
			stmt.setBigDecimal(8, entidade.getValor_maximo_cob());
			stmt.setBigDecimal(9, entidade.getValor_minimo_cobranca());
			stmt.setBigDecimal(10, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getVr_minimo_parc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			else
				throw new techne.TechneApplicationException(e.getMessage());
		}
	}
}
