/*
 * Validates and persists rows of the LY_TIPO_BOLSA table by overriding hooks declared by
 * ServicoDAO. Each validation reads the old entity, the new entity and the OperacaoDAO value, and
 * throws LyceumException with text from getErrorMessage at the first failure. Field checks cover
 * required values and sizes, key checks ask the repository, and foreign-key and reference checks
 * run SELECT DISTINCT 1 queries against related tables. The execute* methods call optional stored
 * procedures named per operation and return their error text, and some of them copy the
 * procedure's output values back into the entity.
 */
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
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;

/**
 * Abstract base holding the rules for Ly_tipo_bolsa. It declares no fields, so all state lives in
 * the entities passed in and in the repository returned by getRepositorio.
 */
@SuppressWarnings("all")
public abstract class ServicoTipoBolsaDAOBase extends ServicoDAO<Ly_tipo_bolsa> {
	/**
	 * Table name for this entity; the same table name is embedded in each stored procedure name
	 * called below.
	 */
	public String getTabela() {
		return "LY_TIPO_BOLSA";	
	}
	
	/**
	 * Builds a new list on every call, one DataMap per column with nomeColuna, tipoColuna and
	 * tamanhoColuna. The column order, TIPO_BOLSA through VALOR_MAXIMO, is the order used for
	 * parameters 2 to 9 of every stored procedure call. The sizes are the limits enforced in
	 * validarTamanhoCampos, so a change to a column here should be mirrored there and in the
	 * procedure calls.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap tipo_bolsa = new DataMap();
		tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
		tipo_bolsa.put("tipoColuna", "T_CODIGO");
		tipo_bolsa.put("tamanhoColuna", 20);
		listaColunas.add(tipo_bolsa);

		DataMap tipo_encargo = new DataMap();
		tipo_encargo.put("nomeColuna", "TIPO_ENCARGO");
		tipo_encargo.put("tipoColuna", "T_CODIGO");
		tipo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(tipo_encargo);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		DataMap ativo = new DataMap();
		ativo.put("nomeColuna", "ATIVO");
		ativo.put("tipoColuna", "T_SIMNAO");
		ativo.put("tamanhoColuna", 1);
		listaColunas.add(ativo);

		DataMap prouni = new DataMap();
		prouni.put("nomeColuna", "PROUNI");
		prouni.put("tipoColuna", "T_SIMNAO");
		prouni.put("tamanhoColuna", 1);
		listaColunas.add(prouni);

		DataMap grupo_bolsa = new DataMap();
		grupo_bolsa.put("nomeColuna", "GRUPO_BOLSA");
		grupo_bolsa.put("tipoColuna", "T_CODIGO");
		grupo_bolsa.put("tamanhoColuna", 20);
		listaColunas.add(grupo_bolsa);

		DataMap desc_antecipado = new DataMap();
		desc_antecipado.put("nomeColuna", "DESC_ANTECIPADO");
		desc_antecipado.put("tipoColuna", "T_SIMNAO");
		desc_antecipado.put("tamanhoColuna", 1);
		listaColunas.add(desc_antecipado);

		DataMap valor_maximo = new DataMap();
		valor_maximo.put("nomeColuna", "VALOR_MAXIMO");
		// Size 14 matches the valor_maximo check in validarTamanhoCampos, which rounds to 6
		// decimal places and then allows at most 14 significant digits.
		valor_maximo.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		valor_maximo.put("tamanhoColuna", 14);
		listaColunas.add(valor_maximo);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first and uses
	 * the answer only when it differs from the key, treating an echo of the key as no translation;
	 * otherwise it returns the built-in Portuguese text. A null key throws NullPointerException at
	 * the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.campo.tipo_bolsa.nao.informado")){
			// MensagemLyceum.get is called once for the comparison and again for the return value;
			// every branch below follows this same lookup-then-fallback pattern.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Campo tipo_bolsa não informado.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo tipo_bolsa não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.tipo_encargo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo tipo_encargo não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.campo.descricao.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Campo descricao não informado.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo descricao não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.ativo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo ativo não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.prouni.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo prouni não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.grupo_bolsa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo grupo_bolsa não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.desc_antecipado.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo desc_antecipado não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.valor_maximo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo valor_maximo não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.precisao.campo.valor_maximo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Precisão do campo valor_maximo não permitido.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tipobolsa.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "TipoBolsa não cadastrado.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.tipobolsa.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "TipoBolsa já cadastrado.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.insercao.nao.permitida.nao.existe.grupobolsa.associado.a.tipobolsa")){
			// These insercao and alteracao keys are not written out in full elsewhere in the
			// class. The foreign-key checks assemble them from the lower-cased operation text, so
			// they match only when that text reads insercao or alteracao.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Inserção não permitida: não existe GrupoBolsa associado a TipoBolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.nao.existe.grupobolsa.associado.a.tipobolsa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: não existe GrupoBolsa associado a TipoBolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.insercao.nao.permitida.nao.existe.tipoencargos.associado.a.tipobolsa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Inserção não permitida: não existe TipoEncargos associado a TipoBolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.nao.existe.tipoencargos.associado.a.tipobolsa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: não existe TipoEncargos associado a TipoBolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.centrodecusto")){
			// Removal and alteration wordings exist for every referencing table. The reference
			// checks build the key from the operation text, so the operation that triggered the
			// check selects which sentence is shown.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a CentroDeCusto.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.centrodecusto")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a CentroDeCusto.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.bolsacodlanc")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a BolsaCodlanc.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.bolsacodlanc")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a BolsaCodlanc.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.bolsapesquisa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a BolsaPesquisa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.bolsapesquisa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a BolsaPesquisa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.bolsa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a Bolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.bolsa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a Bolsa.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.concursoparcelas")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a ConcursoParcelas.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.concursoparcelas")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a ConcursoParcelas.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.fidelidadeparamgeral")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a FidelidadeParamGeral.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.fidelidadeparamgeral")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a FidelidadeParamGeral.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.remocao.nao.permitida.existe.tipobolsa.associado.a.tipobolsaunidade")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe TipoBolsa associado a TipoBolsaUnidade.";
		} else if(chave.equals("lyceum.ly_tipo_bolsa.cadastro.alteracao.nao.permitida.existe.tipobolsa.associado.a.tipobolsaunidade")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe TipoBolsa associado a TipoBolsaUnidade.";
		} else {
			// Fallback for unknown keys. The key itself becomes the message, so a LyceumException
			// built from an unmatched key still carries readable text instead of null.
			return chave;
		}
	}

	/**
	 * Requires tipo_bolsa and descricao, checking tipo_bolsa first, so an entity missing both
	 * reports tipo_bolsa. The other six columns may be absent here.
	 */
	protected void validarNull(Ly_tipo_bolsa entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getTipo_bolsa()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.campo.tipo_bolsa.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.campo.descricao.nao.informado"));
	}

	/**
	 * Rejects text longer than its column size: 20 for tipo_bolsa, tipo_encargo and grupo_bolsa,
	 * 100 for descricao, and 1 for ativo, prouni and desc_antecipado. Null values are skipped, so
	 * absence is judged only by validarNull. Checks run in column order, and the first oversize
	 * field decides the message.
	 */
	protected void validarTamanhoCampos(Ly_tipo_bolsa entidade) {
		// Tamanho do campo tipo_bolsa
		if(entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));

		// Tamanho do campo tipo_encargo
		if(entidade.getTipo_encargo() != null && entidade.getTipo_encargo().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.tipo_encargo.nao.permitido"));

		// Tamanho do campo descricao
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.descricao.nao.permitido"));

		// Tamanho do campo ativo
		if(entidade.getAtivo() != null && entidade.getAtivo().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.ativo.nao.permitido"));

		// Tamanho do campo prouni
		if(entidade.getProuni() != null && entidade.getProuni().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.prouni.nao.permitido"));

		// Tamanho do campo grupo_bolsa
		if(entidade.getGrupo_bolsa() != null && entidade.getGrupo_bolsa().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.grupo_bolsa.nao.permitido"));

		// Tamanho do campo desc_antecipado
		if(entidade.getDesc_antecipado() != null && entidade.getDesc_antecipado().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.desc_antecipado.nao.permitido"));

		// Tamanho do campo valor_maximo
		BigDecimal number = entidade.getValor_maximo();
		// Only the digit count of valor_maximo is checked. The value is rounded to 6 decimals,
		// trailing zeros are stripped, and precision counts the remaining significant digits.
		// Example: 123456789.1234567 becomes 123456789.123457, which has 15 digits and is
		// rejected. 12345678.1234567 becomes 12345678.123457, which has 14 digits and passes.
		if(!Validacoes.ehNullOuVazio(number)) {
			// BigDecimal is immutable, so rounding changes only this local value and the entity
			// keeps its unrounded number. Stripping zeros also shrinks round numbers: 100 becomes
			// 1E+2, with precision 1.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 14)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tamanho.campo.valor_maximo.nao.permitido"));
		}
	}
	
	/**
	 * Picks which entity to check by operation. Insertion checks the new entity and removal checks
	 * the old one. Alteration checks both, new first, so a bad incoming value is reported before
	 * any problem in the stored row. Any other OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			// On removal, only the row being deleted is validated; entidadeNova is not read in
			// this branch.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through the repository. Removal requires a non-null key that exists.
	 * Alteration checks only a non-null new key, and a missing one is reported as not registered,
	 * so an edit cannot point to a key absent from the table. Insertion fails when a non-null key
	 * already exists. A null key passes both insertion and alteration here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_bolsa.class))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tipobolsa.nao.cadastrado"));
		}else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_bolsa.class) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tipobolsa.nao.cadastrado"));
		}else if(operacao == OperacaoDAO.INSERCAO){
			if(entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_bolsa.class))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro.tipobolsa.ja.cadastrado"));
		}
	}
	
	/**
	 * Requires a non-null grupo_bolsa to name an existing LY_GRUPO_BOLSA row on insertion and
	 * alteration. On alteration the query is skipped when the value is unchanged, so a row can be
	 * edited in other fields even if its stored group no longer exists. When the old value is
	 * null, equals returns false and the check runs.
	 */
	protected void validarForeignKeyFkLyTipoBolsaLyGrupoBolsa(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Only null skips the lookup; an empty string is not null and is still queried.
			if(entidadeNova.getGrupo_bolsa() == null)
				return;
			// Na alteração só valida quando o grupo_bolsa mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_bolsa().equals(entidadeVelha.getGrupo_bolsa()) )
				return;
			// The query yields a row only when a matching group exists, and existeRegistroSql is
			// read as a yes/no answer. The value is bound by name to :grupo_bolsa rather than
			// concatenated into the SQL.
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_GRUPO_BOLSA" +
						" WHERE  LY_GRUPO_BOLSA.GRUPO_BOLSA = :grupo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("grupo_bolsa", entidadeNova.getGrupo_bolsa());
				// The key embeds the lower-cased operation text. When that text is insercao or
				// alteracao, the key matches a branch in getErrorMessage; any other text falls
				// through to the raw key.
				if( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
					throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupobolsa.associado.a.tipobolsa"));
		}
	} 
	
	/**
	 * Same pattern as the grupo_bolsa check, applied to tipo_encargo against LY_TIPO_ENCARGOS.
	 * Null passes, an unchanged value on alteration skips the query, and otherwise a missing
	 * parent row throws with a key built from the operation text.
	 */
	protected void validarForeignKeyFkLyTipoEncargoBLyTipo(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// As with grupo_bolsa, only null skips the lookup; an empty tipo_encargo is still
			// looked up.
			if(entidadeNova.getTipo_encargo() == null)
				return;
			// Na alteração só valida quando o tipo_encargo mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_encargo().equals(entidadeVelha.getTipo_encargo()) )
				return;
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_TIPO_ENCARGOS" +
						" WHERE  LY_TIPO_ENCARGOS.TIPO_ENCARGO = :tipo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_encargo", entidadeNova.getTipo_encargo());
				if( !this.getRepositorio().existeRegistroSql(query.toString(), params) )
					throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoencargos.associado.a.tipobolsa"));
		}
	} 

	/**
	 * Runs the grupo_bolsa check before the tipo_encargo check. The first missing parent throws,
	 * so the second query is not run in that case.
	 */
	@Override
	protected void validarForeignKey(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyTipoBolsaLyGrupoBolsa(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyTipoEncargoBLyTipo(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while any LY_CENTRO_DE_CUSTO row carries the old tipo_bolsa. Only removal is
	 * checked; for other operations the method returns without querying, and entidadeNova is never
	 * read.
	 */
	protected void validarReferenceFkCentroCustoTpBolsa(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_CENTRO_DE_CUSTO" +
						" WHERE  LY_CENTRO_DE_CUSTO.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				// The old entity supplies the value because on removal it describes the row being
				// deleted. In standard SQL an equality with NULL matches nothing, so a null
				// tipo_bolsa finds no referencing rows.
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.centrodecusto"));
		}
	} 
	
	/**
	 * Same removal guard, looking for rows in LY_BOLSA_CODLANC whose TIPO_BOLSA equals the old
	 * value; any such row stops the removal.
	 */
	protected void validarReferenceFkLyBolsaBolsaCodLyTipo(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_BOLSA_CODLANC" +
						" WHERE  LY_BOLSA_CODLANC.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.bolsacodlanc"));
		}
	} 
	
	/**
	 * Same removal guard against LY_BOLSA_PESQUISA.TIPO_BOLSA; other operations return without a
	 * query.
	 */
	protected void validarReferenceFkLyBolsaPesquisaLyTipo(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_BOLSA_PESQUISA" +
						" WHERE  LY_BOLSA_PESQUISA.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.bolsapesquisa"));
		}
	} 
	
	/**
	 * Same removal guard against LY_BOLSA.TIPO_BOLSA, reported with the bolsa wording from
	 * getErrorMessage.
	 */
	protected void validarReferenceFkLyBolsaTipobolsaLyTipo(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_BOLSA" +
						" WHERE  LY_BOLSA.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.bolsa"));
		}
	} 
	
	/**
	 * Same removal guard against LY_CONCURSO_PARCELAS.TIPO_BOLSA.
	 */
	protected void validarReferenceFkLyConcursoParcelasLyTipoBolsa(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_CONCURSO_PARCELAS" +
						" WHERE  LY_CONCURSO_PARCELAS.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.concursoparcelas"));
		}
	} 
	
	/**
	 * Same removal guard against LY_FIDELIDADE_PARAM_GERAL.TIPO_BOLSA.
	 */
	protected void validarReferenceFkLyFidelParamGeralTpbol(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_FIDELIDADE_PARAM_GERAL" +
						" WHERE  LY_FIDELIDADE_PARAM_GERAL.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.fidelidadeparamgeral"));
		}
	} 
	
	/**
	 * Same removal guard against LY_TIPO_BOLSA_UNIDADE.TIPO_BOLSA, the last table checked by
	 * validarReferencias.
	 */
	protected void validarReferenceFkLyTpBolsaUnidTpBolsa(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 " +
						"FROM LY_TIPO_BOLSA_UNIDADE" +
						" WHERE  LY_TIPO_BOLSA_UNIDADE.TIPO_BOLSA = :tipo_bolsa ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_bolsa", entidadeVelha.getTipo_bolsa());
			if( this.getRepositorio().existeRegistroSql(query.toString(), params) )
				throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipobolsa.associado.a.tipobolsaunidade"));
		}
	} 
	
	/**
	 * Runs the seven reference checks in a fixed order. The first table with a referencing row
	 * decides the message, and the exception ends the method, so later queries are skipped.
	 */
	@Override
	protected void validarReferencias(Ly_tipo_bolsa entidadeVelha, Ly_tipo_bolsa entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkCentroCustoTpBolsa(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyBolsaBolsaCodLyTipo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyBolsaPesquisaLyTipo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyBolsaTipobolsaLyTipo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyConcursoParcelasLyTipoBolsa(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFidelParamGeralTpbol(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTpBolsaUnidTpBolsa(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without calling anything when existeEP reports no a_APrI_LY_TIPO_BOLSA;
	 * otherwise it calls that procedure with all eight columns. Parameter 1 carries error text
	 * back. Parameters 2 to 9 are in/out, so after the call the entity holds whatever the
	 * procedure returned, including null if it cleared a field. The return value is the
	 * procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_tipo_bolsa entidade) {
		if(!this.existeEP("a_APrI_LY_TIPO_BOLSA"))
			return null;
		// The connection belongs to the repository and is not closed here; only the
		// CallableStatement is closed by try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?)}")) {
				// Parameter 1 goes in as null and is registered as an output below, so it serves
				// only to carry the procedure's error text.
				stmt.setString(1, null);
				stmt.setString(2,entidade.getTipo_bolsa());
				stmt.setString(3,entidade.getTipo_encargo());
				stmt.setString(4,entidade.getDescricao());
				stmt.setString(5,entidade.getAtivo());
				stmt.setString(6,entidade.getProuni());
				stmt.setString(7,entidade.getGrupo_bolsa());
				stmt.setString(8,entidade.getDesc_antecipado());
				stmt.setBigDecimal(9,entidade.getValor_maximo());
				// Output types follow the columns: VARCHAR for the code and description columns,
				// CHAR for the three one-character columns, and DECIMAL for valor_maximo. Every
				// index read back after execute must be registered here.
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.VARCHAR);
				stmt.registerOutParameter(5, Types.CHAR);
				stmt.registerOutParameter(6, Types.CHAR);
				stmt.registerOutParameter(7, Types.VARCHAR);
				stmt.registerOutParameter(8, Types.CHAR);
				stmt.registerOutParameter(9, Types.DECIMAL);
				// Any SQLException raised by the call, including errors signalled by the procedure
				// itself, goes to the catch below before any field is copied back.
				stmt.execute();
				erro = stmt.getString(1);
				// The write-back order mirrors the parameter order, so moving a column means
				// changing its setter, its registration and this read together.
				entidade.setTipo_bolsa(stmt.getString(2));
				entidade.setTipo_encargo(stmt.getString(3));
				entidade.setDescricao(stmt.getString(4));
				entidade.setAtivo(stmt.getString(5));
				entidade.setProuni(stmt.getString(6));
				entidade.setGrupo_bolsa(stmt.getString(7));
				entidade.setDesc_antecipado(stmt.getString(8));
				entidade.setValor_maximo(stmt.getBigDecimal(9));
				return erro;
			} catch (SQLException e) {
				// Both branches throw TechneApplicationException with the driver's message, so the
				// error code does not change what the caller receives.
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						
	/**
	 * Calls a_APoI_LY_TIPO_BOLSA with the same eight column values but registers only parameter 1.
	 * The entity is therefore not updated from the procedure, and only the error text comes back.
	 * Returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_tipo_bolsa entidade) {
		if(!this.existeEP("a_APoI_LY_TIPO_BOLSA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2,entidade.getTipo_bolsa());
				stmt.setString(3,entidade.getTipo_encargo());
				stmt.setString(4,entidade.getDescricao());
				stmt.setString(5,entidade.getAtivo());
				stmt.setString(6,entidade.getProuni());
				stmt.setString(7,entidade.getGrupo_bolsa());
				stmt.setString(8,entidade.getDesc_antecipado());
				stmt.setBigDecimal(9,entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						
	/**
	 * Sends the old row in parameters 2 to 9 and the new row in 10 to 17, both in column order.
	 * Only parameter 1 and the new-row slots are outputs, so the procedure can rewrite
	 * entidadeNova while entidadeVelha stays as passed in. The signature takes the new entity
	 * first, but the call passes the old values first.
	 */
	@Override
	protected String executePrU(Ly_tipo_bolsa entidadeNova, Ly_tipo_bolsa entidadeVelha) {
		if(!this.existeEP("a_APrU_LY_TIPO_BOLSA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2,entidadeVelha.getTipo_bolsa());
				stmt.setString(3,entidadeVelha.getTipo_encargo());
				stmt.setString(4,entidadeVelha.getDescricao());
				stmt.setString(5,entidadeVelha.getAtivo());
				stmt.setString(6,entidadeVelha.getProuni());
				stmt.setString(7,entidadeVelha.getGrupo_bolsa());
				stmt.setString(8,entidadeVelha.getDesc_antecipado());
				stmt.setBigDecimal(9,entidadeVelha.getValor_maximo());
				stmt.setString(10,entidadeNova.getTipo_bolsa());
				stmt.setString(11,entidadeNova.getTipo_encargo());
				stmt.setString(12,entidadeNova.getDescricao());
				stmt.setString(13,entidadeNova.getAtivo());
				stmt.setString(14,entidadeNova.getProuni());
				stmt.setString(15,entidadeNova.getGrupo_bolsa());
				stmt.setString(16,entidadeNova.getDesc_antecipado());
				stmt.setBigDecimal(17,entidadeNova.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(10, Types.VARCHAR);
				stmt.registerOutParameter(11, Types.VARCHAR);
				stmt.registerOutParameter(12, Types.VARCHAR);
				stmt.registerOutParameter(13, Types.CHAR);
				stmt.registerOutParameter(14, Types.CHAR);
				stmt.registerOutParameter(15, Types.VARCHAR);
				stmt.registerOutParameter(16, Types.CHAR);
				stmt.registerOutParameter(17, Types.DECIMAL);
				stmt.execute();
				erro = stmt.getString(1);
				// Values are read from indexes 10 to 17. The old-row slots 2 to 9 are input only
				// and are not read back.
				entidadeNova.setTipo_bolsa(stmt.getString(10));
				entidadeNova.setTipo_encargo(stmt.getString(11));
				entidadeNova.setDescricao(stmt.getString(12));
				entidadeNova.setAtivo(stmt.getString(13));
				entidadeNova.setProuni(stmt.getString(14));
				entidadeNova.setGrupo_bolsa(stmt.getString(15));
				entidadeNova.setDesc_antecipado(stmt.getString(16));
				entidadeNova.setValor_maximo(stmt.getBigDecimal(17));
				return erro;
			} catch (SQLException e) {
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						
	/**
	 * Uses the same 17-parameter layout as executePrU but returns only the error text, so neither
	 * entity is changed by the call. Returns null when the procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_tipo_bolsa entidadeNova, Ly_tipo_bolsa entidadeVelha) {
		if(!this.existeEP("a_APoU_LY_TIPO_BOLSA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2,entidadeVelha.getTipo_bolsa());
				stmt.setString(3,entidadeVelha.getTipo_encargo());
				stmt.setString(4,entidadeVelha.getDescricao());
				stmt.setString(5,entidadeVelha.getAtivo());
				stmt.setString(6,entidadeVelha.getProuni());
				stmt.setString(7,entidadeVelha.getGrupo_bolsa());
				stmt.setString(8,entidadeVelha.getDesc_antecipado());
				stmt.setBigDecimal(9,entidadeVelha.getValor_maximo());
				stmt.setString(10,entidadeNova.getTipo_bolsa());
				stmt.setString(11,entidadeNova.getTipo_encargo());
				stmt.setString(12,entidadeNova.getDescricao());
				stmt.setString(13,entidadeNova.getAtivo());
				stmt.setString(14,entidadeNova.getProuni());
				stmt.setString(15,entidadeNova.getGrupo_bolsa());
				stmt.setString(16,entidadeNova.getDesc_antecipado());
				stmt.setBigDecimal(17,entidadeNova.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						
	/**
	 * Calls a_APrD_LY_TIPO_BOLSA with the row being removed. As in executePrI, parameters 2 to 9
	 * are in/out, so the entity is overwritten with the procedure's output values before this
	 * method returns.
	 */
	@Override
	protected String executePrD(Ly_tipo_bolsa entidade) {
		if(!this.existeEP("a_APrD_LY_TIPO_BOLSA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2,entidade.getTipo_bolsa());
				stmt.setString(3,entidade.getTipo_encargo());
				stmt.setString(4,entidade.getDescricao());
				stmt.setString(5,entidade.getAtivo());
				stmt.setString(6,entidade.getProuni());
				stmt.setString(7,entidade.getGrupo_bolsa());
				stmt.setString(8,entidade.getDesc_antecipado());
				stmt.setBigDecimal(9,entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.VARCHAR);
				stmt.registerOutParameter(5, Types.CHAR);
				stmt.registerOutParameter(6, Types.CHAR);
				stmt.registerOutParameter(7, Types.VARCHAR);
				stmt.registerOutParameter(8, Types.CHAR);
				stmt.registerOutParameter(9, Types.DECIMAL);
				stmt.execute();
				erro = stmt.getString(1);
				entidade.setTipo_bolsa(stmt.getString(2));
				entidade.setTipo_encargo(stmt.getString(3));
				entidade.setDescricao(stmt.getString(4));
				entidade.setAtivo(stmt.getString(5));
				entidade.setProuni(stmt.getString(6));
				entidade.setGrupo_bolsa(stmt.getString(7));
				entidade.setDesc_antecipado(stmt.getString(8));
				entidade.setValor_maximo(stmt.getBigDecimal(9));
				return erro;
			} catch (SQLException e) {
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						
	/**
	 * Removal counterpart of executePoI. It passes the row, registers only the error slot, and
	 * leaves the entity unchanged. Returns null when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_tipo_bolsa entidade) {
		if(!this.existeEP("a_APoD_LY_TIPO_BOLSA"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		//Parâmetros IN da função.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_BOLSA(?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2,entidade.getTipo_bolsa());
				stmt.setString(3,entidade.getTipo_encargo());
				stmt.setString(4,entidade.getDescricao());
				stmt.setString(5,entidade.getAtivo());
				stmt.setString(6,entidade.getProuni());
				stmt.setString(7,entidade.getGrupo_bolsa());
				stmt.setString(8,entidade.getDesc_antecipado());
				stmt.setBigDecimal(9,entidade.getValor_maximo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if(e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
	}
						

}
