/*
 * Validates and passes to stored procedures the rows of table LY_FISCAL_SALA_VEST, keyed by
 * concurso, unidade, sala and ordem, with a fiscal text and ten wide free-text columns. The
 * validation hooks (validarCampos, validarPrimaryKey, validarForeignKey) throw LyceumException,
 * and they get the message text from getErrorMessage, so a key used in a throw must have a branch
 * there. Each execute method first checks existeEP for its procedure and returns null when it is
 * absent. The executePr methods read the procedure's INOUT values back into the entity they are
 * given. The executePo methods only return the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_fiscal_sala_vest;

/**
 * Classe de Serviço de Fiscal de Sala Vest.
 */
public abstract class ServicoFiscalSalaVestDAOBase extends ServicoDAO<Ly_fiscal_sala_vest>{

	/**
	 * Retorna o nome da tabela.
	 * @return String
	 */
	public String getTabela(){
		// Table name as written in SQL; the foreign-key query and the procedure names below spell
		// the same table names literally and must change together with it.
		return "LY_FISCAL_SALA_VEST";
	}

	/**
	 * Retorna a definição das colunas da tabela.
	 * @return List<DataMap>
	 */
	public List<DataMap> getDefinicaoColunas(){

		// Column sizes here must match the limits hard-coded in validarTamanhoCampos (20, 20, 20,
		// 3, 100 and 2000), or the metadata and the validation will disagree on what fits.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each DataMap carries three keys read elsewhere by the framework: nomeColuna is the SQL
		// column, tipoColuna a domain type name, and tamanhoColuna the maximum size.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		DataMap unidade = new DataMap();
		unidade.put("nomeColuna", "UNIDADE");
		unidade.put("tipoColuna", "T_CODIGO");
		unidade.put("tamanhoColuna", 20);
		listaColunas.add(unidade);

		DataMap sala = new DataMap();
		sala.put("nomeColuna", "SALA");
		sala.put("tipoColuna", "T_CODIGO");
		sala.put("tamanhoColuna", 20);
		listaColunas.add(sala);

		// ordem is the only numeric column. Its size 3 counts decimal characters, as
		// validarTamanhoCampos shows, not bytes.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);

		// fiscal is the only non-key column that validarNull requires.
		DataMap fiscal = new DataMap();
		fiscal.put("nomeColuna", "FISCAL");
		fiscal.put("tipoColuna", "T_ALFALARGE");
		fiscal.put("tamanhoColuna", 100);
		listaColunas.add(fiscal);

		// The ten FL_FIELD columns are optional. Only their length (up to 2000) is checked, and
		// each is passed as a plain string to every procedure call.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		// The list is rebuilt on every call, so a caller may change the result without affecting
		// later calls.
		return listaColunas;

	}

	/**
	 * Pegar mensagem de erro a partir da chave dada.
	 * @param chave
	 * @return String
	 */
	public String getErrorMessage(String chave){


		// Every branch follows the same pattern. MensagemLyceum is asked for the key, and if it
		// hands the key itself back (no translation found), the built-in Portuguese text is used.
		// A null chave fails here with a NullPointerException, because equals is called on it.
		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.campo.concurso.nao.informado")){
			// A result equal to the key is taken to mean "no entry". An entry whose text is
			// literally the key string would therefore be replaced by the fallback.
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo concurso não informado.";
			}
			// The lookup is repeated rather than stored, so this returns whatever the catalogue
			// gives on this second call.
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.concurso.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo concurso não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.campo.unidade.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo unidade não informado.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.unidade.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo unidade não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.campo.sala.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo sala não informado.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.sala.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo sala não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.campo.ordem.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo ordem não informado.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.ordem.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo ordem não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.campo.fiscal.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Campo fiscal não informado.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fiscal.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fiscal não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_01 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_02 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_03 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_04 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_05 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_06 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_07 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_08 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_09 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Tamanho do campo fl_field_10 não permitido.";
			}
			return MensagemLyceum.get(chave);
		}

		// Used by validarPrimaryKey for removal and update when the key does not exist.
		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.fiscalsalavest.nao.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "FiscalSalaVest não cadastrado.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.fiscalsalavest.ja.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "FiscalSalaVest já cadastrado.";
			}
			return MensagemLyceum.get(chave);
		}

		// This key and the next one are not written literally anywhere in the class.
		// validarForeignKeyFkLySalaFiscSalaLyFis builds them from the operation, so the segments
		// insercao and alteracao must match the lower-cased operation names exactly.
		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.insercao.nao.permitida.nao.existe.salavest.associado.a.fiscalsalavest")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Inserção não permitida: não existe SalaVest associado a FiscalSalaVest.";
			}
			return MensagemLyceum.get(chave);
		}

		if(chave.equals("lyceum.ly_fiscal_sala_vest.cadastro.alteracao.nao.permitida.nao.existe.salavest.associado.a.fiscalsalavest")){
			if(chave.equals(MensagemLyceum.get(chave))){
				return "Alteração não permitida: não existe SalaVest associado a FiscalSalaVest.";
			}
			return MensagemLyceum.get(chave);
		}

		// Any unknown key is returned unchanged, so a misspelt key shows the raw key to the user
		// instead of failing.
		return chave;

	}

	/**
	 * Valida os campos null.
	 * @param entidade
	 */
	protected void validarNull(Ly_fiscal_sala_vest entidade, boolean validaIdentity){

		// The checks run in column order and stop at the first failure. For example, an entity
		// missing both concurso and fiscal reports only concurso. The validaIdentity argument does
		// not change any check here.
		if(Validacoes.ehNullOuVazio(entidade.getConcurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.campo.concurso.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getUnidade())){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.campo.unidade.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getSala())){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.campo.sala.nao.informado"));
		}

		// ordem goes through the same ehNullOuVazio helper as the strings, so whether a zero ordem
		// counts as empty depends on that helper.
		if(Validacoes.ehNullOuVazio(entidade.getOrdem())){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.campo.ordem.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getFiscal())){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.campo.fiscal.nao.informado"));
		}

	}

	/**
	 * Valida o tamanho dos campos.
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_fiscal_sala_vest entidade){

		// Each check skips null, so this method only limits length. Presence is validarNull's job.
		// With a 21-character concurso the first check fails.
		if(entidade.getConcurso() != null && entidade.getConcurso().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.concurso.nao.permitido"));
		}

		if(entidade.getUnidade() != null && entidade.getUnidade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.unidade.nao.permitido"));
		}

		if(entidade.getSala() != null && entidade.getSala().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.sala.nao.permitido"));
		}

		//ordem = tamanho 3.
		if(entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3){
			// The limit uses the decimal text of ordem, sign included: 999 and -99 pass (3
			// characters), while 1000 and -100 fail (4 characters).
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.ordem.nao.permitido"));
		}

		if(entidade.getFiscal() != null && entidade.getFiscal().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fiscal.nao.permitido"));
		}

		// Every FL_FIELD limit is 2000 characters, counted in UTF-16 code units by String.length,
		// not in database bytes.
		if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

		if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

		if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

		if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

		if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

		if(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}

		if(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}

		if(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}

		if(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}

		if(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}

	}

	/**
	 * Valida os campos da entidade.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_fiscal_sala_vest entidadeVelha, Ly_fiscal_sala_vest entidadeNova, OperacaoDAO operacao){

		// Each operation validates only the entity or entities it touches. Any other OperacaoDAO
		// value passes with no field checks at all.
		if(operacao == OperacaoDAO.INSERCAO){

			// For insertion only the new entity exists, so entidadeVelha is never touched here and
			// may be null.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);

		}else if(operacao == OperacaoDAO.REMOCAO){

			// Removal checks the stored row being deleted, so entidadeNova is ignored and may be
			// null.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);

		}else if(operacao == OperacaoDAO.ALTERACAO){

			// An update checks the new values first, so when both rows are bad the reported error
			// concerns the new one.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);

			// The old row is re-validated too, so a stored row that already breaks a rule, such as
			// a fiscal longer than 100 characters, blocks any update of it.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);

		}

	}

	/**
	 * Valida a primary key da entidade.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_fiscal_sala_vest entidadeVelha, Ly_fiscal_sala_vest entidadeNova, OperacaoDAO operacao){

		// Each branch asks the repository whether the key exists, and the expected answer flips by
		// operation. Removal needs it present, insertion needs it absent, and update needs it
		// present only when a key is given.
		if(operacao == OperacaoDAO.REMOCAO){
			// For removal a null key counts as "not registered", so deleting an entity without a
			// key always fails here.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_fiscal_sala_vest.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.fiscalsalavest.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// For an update a null key on the new entity skips the check entirely. Only a non-null
			// key that is absent from the table is rejected.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_fiscal_sala_vest.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.fiscalsalavest.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			// For insertion a null key skips the check. A key that already exists raises the "já
			// cadastrado" message.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fiscal_sala_vest.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro.fiscalsalavest.ja.cadastrado"));
			}
		}

	}

	/**
	 * Verifica se existe a sala (LY_SALA_VEST) referenciada pela entidade.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLySalaFiscSalaLyFis(Ly_fiscal_sala_vest entidadeVelha, Ly_fiscal_sala_vest entidadeNova, OperacaoDAO operacao){

		// Removal is not checked here: deleting a fiscal row never requires the parent sala row to
		// exist.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// If any of the three reference columns is null, the reference is treated as unset and
			// nothing is checked. An empty string is not null, though, so it still goes to the
			// query.
			if(entidadeNova.getSala() == null || entidadeNova.getUnidade() == null || entidadeNova.getConcurso() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO){
				// The lookup is skipped only when sala, unidade and concurso all equal the old
				// row. If any one of the three changed, the parent row is queried again.
				// For an update entidadeVelha must not be null, because its getters are called
				// directly here.
				if(entidadeNova.getSala().equals(entidadeVelha.getSala()) && entidadeNova.getUnidade().equals(entidadeVelha.getUnidade()) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) ){
					return;
				}
			}
			// The query only tests existence: SELECT DISTINCT 1 with named placeholders :sala,
			// :unidade and :concurso. The values are passed through the params map, not pasted
			// into the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM ");
			query.append("LY_SALA_VEST ");
			query.append("WHERE  ");
			query.append("LY_SALA_VEST.SALA = ");
			query.append(":").append("sala");
			query.append("  AND ");
			query.append(" LY_SALA_VEST.UNIDADE = ");
			query.append(":").append("unidade");
			query.append("  AND ");
			query.append(" LY_SALA_VEST.CONCURSO = ");
			query.append(":").append("concurso");
			query.append(" ");

			// The map keys must equal the placeholder names used in the query above, without the
			// colon.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sala",entidadeNova.getSala());
			params.put("unidade",entidadeNova.getUnidade());
			params.put("concurso",entidadeNova.getConcurso());

			// existeRegistroSql decides by whether the query returns any row. A sala, unidade and
			// concurso triple with no matching LY_SALA_VEST row rejects the operation.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is built from the operation: for example, INSERCAO gives
				// ...cadastro.insercao.nao.permitida... This matches a getErrorMessage branch only
				// if operacao.toString() lower-cases to insercao or alteracao; otherwise the raw
				// key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_fiscal_sala_vest.cadastro."+(operacao.toString().toLowerCase())+".nao.permitida.nao.existe.salavest.associado.a.fiscalsalavest"));
			}
		}

	}

	/**
	 * Valida as chaves estrangeiras da entidade.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Ly_fiscal_sala_vest entidadeVelha, Ly_fiscal_sala_vest entidadeNova, OperacaoDAO operacao){
		// This table has one foreign key, to LY_SALA_VEST, so this method only delegates to that
		// check.
		validarForeignKeyFkLySalaFiscSalaLyFis(entidadeVelha,entidadeNova,operacao);

	}

	/**
	 * Executa a EP.
	 * @param entidade
	 * @return String.
	 */
	@Override
	protected String executePrI(Ly_fiscal_sala_vest entidade){
		/** verificar se ep existe **/
		if(!existeEP("a_APrI_LY_FISCAL_SALA_VEST")){return null;};
		// Only the CallableStatement is closed by the try-with-resources. The connection belongs
		// to the repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Sixteen placeholders: position 1 carries the error text back, and positions 2 to 16 are
		// the fifteen columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			// Positions 2 to 16 follow the column order of getDefinicaoColunas, so adding a column
			// means shifting every later index and the placeholder count.
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getUnidade());
			stmt.setString(4,entidade.getSala());
			// ordem goes in as a BigDecimal built from its integer value, for example 7 becomes 7,
			// and null is passed as SQL NULL.
			stmt.setBigDecimal(5,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) :  null);
			stmt.setString(6,entidade.getFiscal());
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Registering positions 2 to 16 as outputs makes them INOUT, so the procedure can
			// rewrite any column before it is copied back into the entity.
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.NUMERIC);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			// Output values can only be read after execute. Reading them earlier, or reading a
			// position that was not registered, raises SQLException.
			stmt.execute();
			// The procedure's error text is whatever it left in position 1, which can be null. The
			// initial empty string is overwritten either way.
			erro = stmt.getString(1);

			/** setando os parâmetros **/
			entidade.setConcurso((stmt.getString(2)));
			entidade.setUnidade((stmt.getString(3)));
			entidade.setSala((stmt.getString(4)));
			// getShort turns a SQL NULL into 0, so an ordem the procedure sets to NULL comes back
			// as 0. A value such as 7 comes back as 7.
			entidade.setOrdem((stmt.getShort(5)));
			entidade.setFiscal((stmt.getString(6)));
			entidade.setFl_field_01((stmt.getString(7)));
			entidade.setFl_field_02((stmt.getString(8)));
			entidade.setFl_field_03((stmt.getString(9)));
			entidade.setFl_field_04((stmt.getString(10)));
			entidade.setFl_field_05((stmt.getString(11)));
			entidade.setFl_field_06((stmt.getString(12)));
			entidade.setFl_field_07((stmt.getString(13)));
			entidade.setFl_field_08((stmt.getString(14)));
			entidade.setFl_field_09((stmt.getString(15)));
			entidade.setFl_field_10((stmt.getString(16)));
		} catch (SQLException e) {
			// Both branches wrap only the message in TechneApplicationException, so the vendor
			// error code is not passed on to the caller.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns null when the procedure does not exist, otherwise the text from position 1.
		// Callers see null in both cases when the procedure leaves that slot empty.
		return erro;
	}

	/**
	 * Executa a EP.
	 * @param entidade
	 * @return String.
	 */
	@Override
	protected String executePoI(Ly_fiscal_sala_vest entidade){
		/** verificar se ep existe **/
		if(!existeEP("a_APoI_LY_FISCAL_SALA_VEST")){return null;};
		// Same existence check as executePrI, for this method's own procedure name.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same sixteen-position layout as executePrI, but only position 1 is an output,
		// so the entity is never changed by this call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getUnidade());
			stmt.setString(4,entidade.getSala());
			stmt.setBigDecimal(5,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) :  null);
			stmt.setString(6,entidade.getFiscal());
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// No column values are read back. Changes the procedure makes to positions 2 to 16 are
			// not visible to the caller.
			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Either null (no procedure) or the error text from position 1.
		return erro;
	}

	/**
	 * Executa a EP.
	 * @param entidadeNova, entidadeVelha
	 * @return String.
	 */
	@Override
	protected String executePrU(Ly_fiscal_sala_vest entidadeNova, Ly_fiscal_sala_vest entidadeVelha){
		/** verificar se ep existe **/
		if(!existeEP("a_APrU_LY_FISCAL_SALA_VEST")){return null;};
		// Update procedures get 31 positions: 1 for error text, 2 to 16 for the old row, and 17 to
		// 31 for the new row, each block in getDefinicaoColunas order.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The placeholder count must stay at 1 + 2 × 15 columns. Adding a column means two more
		// placeholders and renumbering the new-row block.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			// The old row goes in positions 2 to 16 as input only, letting the procedure compare
			// old and new values without changing the old ones.
			stmt.setString(2,entidadeVelha.getConcurso());
			stmt.setString(3,entidadeVelha.getUnidade());
			stmt.setString(4,entidadeVelha.getSala());
			stmt.setBigDecimal(5,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) :  null);
			stmt.setString(6,entidadeVelha.getFiscal());
			stmt.setString(7,entidadeVelha.getFl_field_01());
			stmt.setString(8,entidadeVelha.getFl_field_02());
			stmt.setString(9,entidadeVelha.getFl_field_03());
			stmt.setString(10,entidadeVelha.getFl_field_04());
			stmt.setString(11,entidadeVelha.getFl_field_05());
			stmt.setString(12,entidadeVelha.getFl_field_06());
			stmt.setString(13,entidadeVelha.getFl_field_07());
			stmt.setString(14,entidadeVelha.getFl_field_08());
			stmt.setString(15,entidadeVelha.getFl_field_09());
			stmt.setString(16,entidadeVelha.getFl_field_10());

			// The new row starts at position 17, that is 1 + 15 + 1. The same getters as the old
			// block are used, but on entidadeNova.
			stmt.setString(17,entidadeNova.getConcurso());
			stmt.setString(18,entidadeNova.getUnidade());
			stmt.setString(19,entidadeNova.getSala());
			stmt.setBigDecimal(20,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) :  null);
			stmt.setString(21,entidadeNova.getFiscal());
			stmt.setString(22,entidadeNova.getFl_field_01());
			stmt.setString(23,entidadeNova.getFl_field_02());
			stmt.setString(24,entidadeNova.getFl_field_03());
			stmt.setString(25,entidadeNova.getFl_field_04());
			stmt.setString(26,entidadeNova.getFl_field_05());
			stmt.setString(27,entidadeNova.getFl_field_06());
			stmt.setString(28,entidadeNova.getFl_field_07());
			stmt.setString(29,entidadeNova.getFl_field_08());
			stmt.setString(30,entidadeNova.getFl_field_09());
			stmt.setString(31,entidadeNova.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Only the new-row block (17 to 31) is INOUT, so the procedure can adjust the values
			// about to be saved but not the old entity.
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			// Position 20 is the new ordem, read back as NUMERIC in the same way as position 5 in
			// executePrI.
			stmt.registerOutParameter(20,Types.NUMERIC);
			stmt.registerOutParameter(21,Types.VARCHAR);
			stmt.registerOutParameter(22,Types.VARCHAR);
			stmt.registerOutParameter(23,Types.VARCHAR);
			stmt.registerOutParameter(24,Types.VARCHAR);
			stmt.registerOutParameter(25,Types.VARCHAR);
			stmt.registerOutParameter(26,Types.VARCHAR);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.VARCHAR);
			stmt.registerOutParameter(29,Types.VARCHAR);
			stmt.registerOutParameter(30,Types.VARCHAR);
			stmt.registerOutParameter(31,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			/** setando os parâmetros **/
			entidadeNova.setConcurso((stmt.getString(17)));
			// Copy-back mirrors the input indexes: position 17 + k goes back to the same column as
			// position 2 + k in the old-row block.
			entidadeNova.setUnidade((stmt.getString(18)));
			entidadeNova.setSala((stmt.getString(19)));
			// As in executePrI, a NULL new ordem from the procedure becomes 0 here through
			// getShort.
			entidadeNova.setOrdem((stmt.getShort(20)));
			entidadeNova.setFiscal((stmt.getString(21)));
			entidadeNova.setFl_field_01((stmt.getString(22)));
			entidadeNova.setFl_field_02((stmt.getString(23)));
			entidadeNova.setFl_field_03((stmt.getString(24)));
			entidadeNova.setFl_field_04((stmt.getString(25)));
			entidadeNova.setFl_field_05((stmt.getString(26)));
			entidadeNova.setFl_field_06((stmt.getString(27)));
			entidadeNova.setFl_field_07((stmt.getString(28)));
			entidadeNova.setFl_field_08((stmt.getString(29)));
			entidadeNova.setFl_field_09((stmt.getString(30)));
			entidadeNova.setFl_field_10((stmt.getString(31)));
		} catch (SQLException e) {
			// The exception handling matches the other execute methods: only the message is passed
			// on.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the error text from position 1, or null when the procedure is absent or leaves
		// it unset.
		return erro;
	}

	/**
	 * Executa a EP.
	 * @param entidadeNova, entidadeVelha
	 * @return String.
	 */
	@Override
	protected String executePoU(Ly_fiscal_sala_vest entidadeNova, Ly_fiscal_sala_vest entidadeVelha){
		/** verificar se ep existe **/
		if(!existeEP("a_APoU_LY_FISCAL_SALA_VEST")){return null;};
		// Existence check for the update procedure that only reports errors.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 31-position layout as executePrU, but only position 1 is an output, so neither
		// entity is changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getConcurso());
			stmt.setString(3,entidadeVelha.getUnidade());
			stmt.setString(4,entidadeVelha.getSala());
			stmt.setBigDecimal(5,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) :  null);
			stmt.setString(6,entidadeVelha.getFiscal());
			stmt.setString(7,entidadeVelha.getFl_field_01());
			stmt.setString(8,entidadeVelha.getFl_field_02());
			stmt.setString(9,entidadeVelha.getFl_field_03());
			stmt.setString(10,entidadeVelha.getFl_field_04());
			stmt.setString(11,entidadeVelha.getFl_field_05());
			stmt.setString(12,entidadeVelha.getFl_field_06());
			stmt.setString(13,entidadeVelha.getFl_field_07());
			stmt.setString(14,entidadeVelha.getFl_field_08());
			stmt.setString(15,entidadeVelha.getFl_field_09());
			stmt.setString(16,entidadeVelha.getFl_field_10());

			// The new-row block is input only here. Even if the procedure changes these values,
			// entidadeNova keeps its own.
			stmt.setString(17,entidadeNova.getConcurso());
			stmt.setString(18,entidadeNova.getUnidade());
			stmt.setString(19,entidadeNova.getSala());
			stmt.setBigDecimal(20,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) :  null);
			stmt.setString(21,entidadeNova.getFiscal());
			stmt.setString(22,entidadeNova.getFl_field_01());
			stmt.setString(23,entidadeNova.getFl_field_02());
			stmt.setString(24,entidadeNova.getFl_field_03());
			stmt.setString(25,entidadeNova.getFl_field_04());
			stmt.setString(26,entidadeNova.getFl_field_05());
			stmt.setString(27,entidadeNova.getFl_field_06());
			stmt.setString(28,entidadeNova.getFl_field_07());
			stmt.setString(29,entidadeNova.getFl_field_08());
			stmt.setString(30,entidadeNova.getFl_field_09());
			stmt.setString(31,entidadeNova.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Only the error slot is read after execution.
			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Null when the procedure is missing, otherwise position 1's value.
		return erro;
	}

	/**
	 * Executa a EP.
	 * @param entidade
	 * @return String.
	 */
	@Override
	protected String executePrD(Ly_fiscal_sala_vest entidade){
		/** verificar se ep existe **/
		if(!existeEP("a_APrD_LY_FISCAL_SALA_VEST")){return null;};
		// Existence check for the delete procedure that can rewrite the row.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same sixteen-position layout as executePrI, applied to the row being deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getUnidade());
			stmt.setString(4,entidade.getSala());
			stmt.setBigDecimal(5,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) :  null);
			stmt.setString(6,entidade.getFiscal());
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Registering positions 2 to 16 lets the procedure rewrite the deleted row's values,
			// which are then copied into the entity.
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.NUMERIC);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			/** setando os parâmetros **/
			entidade.setConcurso((stmt.getString(2)));
			// Copy-back order matches the input order, so index k maps to the same column as in
			// executePrI.
			entidade.setUnidade((stmt.getString(3)));
			entidade.setSala((stmt.getString(4)));
			// A NULL ordem from the procedure becomes 0 here too, through getShort.
			entidade.setOrdem((stmt.getShort(5)));
			entidade.setFiscal((stmt.getString(6)));
			entidade.setFl_field_01((stmt.getString(7)));
			entidade.setFl_field_02((stmt.getString(8)));
			entidade.setFl_field_03((stmt.getString(9)));
			entidade.setFl_field_04((stmt.getString(10)));
			entidade.setFl_field_05((stmt.getString(11)));
			entidade.setFl_field_06((stmt.getString(12)));
			entidade.setFl_field_07((stmt.getString(13)));
			entidade.setFl_field_08((stmt.getString(14)));
			entidade.setFl_field_09((stmt.getString(15)));
			entidade.setFl_field_10((stmt.getString(16)));
		} catch (SQLException e) {
			// Both branches rethrow the message alone, as in the other execute methods.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Error text from position 1, or null when the procedure is absent.
		return erro;
	}

	/**
	 * Executa a EP.
	 * @param entidade
	 * @return String.
	 */
	@Override
	protected String executePoD(Ly_fiscal_sala_vest entidade){
		/** verificar se ep existe **/
		if(!existeEP("a_APoD_LY_FISCAL_SALA_VEST")){return null;};
		// Existence check for the delete procedure that only reports errors.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Sixteen positions like executePrD, but only the error slot is an output, so the entity
		// stays as passed in.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FISCAL_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			/** parâmetros de entrada **/
			stmt.setString(1,null);
			stmt.setString(2,entidade.getConcurso());
			stmt.setString(3,entidade.getUnidade());
			stmt.setString(4,entidade.getSala());
			stmt.setBigDecimal(5,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) :  null);
			stmt.setString(6,entidade.getFiscal());
			stmt.setString(7,entidade.getFl_field_01());
			stmt.setString(8,entidade.getFl_field_02());
			stmt.setString(9,entidade.getFl_field_03());
			stmt.setString(10,entidade.getFl_field_04());
			stmt.setString(11,entidade.getFl_field_05());
			stmt.setString(12,entidade.getFl_field_06());
			stmt.setString(13,entidade.getFl_field_07());
			stmt.setString(14,entidade.getFl_field_08());
			stmt.setString(15,entidade.getFl_field_09());
			stmt.setString(16,entidade.getFl_field_10());

			/** parâmetros de saída **/
			stmt.registerOutParameter(1,Types.VARCHAR);
			// Nothing but position 1 is read. The entity is never updated from this call.
			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Null for a missing procedure, otherwise the procedure's error text, which may itself be
		// null.
		return erro;
	}

}
