/*
 * Describes the LY_RESPONSAVEL_SERIE table to the ServicoDAO base class and supplies the
 * validations and stored-procedure calls that override its hooks for Ly_responsavel_serie
 * entities. getDefinicaoColunas lists 19 columns with their type names and sizes, and
 * validarTamanhoCampos enforces the same sizes in Java. validarCampos, validarPrimaryKey and
 * validarForeignKey branch on OperacaoDAO and throw LyceumException with text from
 * getErrorMessage, which prefers a MensagemLyceum entry and otherwise falls back to built-in
 * Portuguese. The six execute methods each check for a named procedure with existeEP, call it
 * through a CallableStatement on the repository connection, and return the text the procedure
 * leaves in parameter 1. The PrI, PrU and PrD calls also copy the procedure's output values back
 * into the entity they were given.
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
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;

/**
 * Declares no fields, so all state lives in the entities passed to each method and in whatever
 * getRepositorio() returns; a concrete subclass is needed because the class is abstract.
 */
public abstract class ServicoResponsavelSerieDAOBase extends ServicoDAO<Ly_responsavel_serie>{
	
	/**
	 * Returns the table name as a fixed upper-case literal; the procedure names used by the
	 * execute methods embed the same text, so a rename has to touch both.
	 */
	public String getTabela() {
		return "LY_RESPONSAVEL_SERIE";
	}
	
	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The 19 entries follow the same order as parameters 2 to 20 of every
	 * procedure call below, and each size equals the limit in validarTamanhoCampos. A column added
	 * or resized here has to be mirrored in both places by hand.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// Each column sits in its own brace block so the local name coluna can be reused
			// without clashing; every block adds exactly one entry.
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "CURSO");
			coluna.put("tipoColuna", "T_CODIGO");
			coluna.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "TURNO");
			coluna.put("tipoColuna", "T_CODIGO");
			coluna.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "CURRICULO");
			coluna.put("tipoColuna", "T_CODIGO");
			coluna.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "SERIE");
			// SERIE and CHAVE are the two numeric columns. Their sizes, 3 and 10, are checked in
			// validarTamanhoCampos as the length of the number's decimal text rather than as a
			// byte or digit precision.
			coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
			coluna.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "CHAVE");
			coluna.put("tipoColuna", "T_NUMERO");
			coluna.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "RESPONSAVEL");
			// RESPONSAVEL allows 100 characters, the largest of the required columns; validarNull
			// rejects it when missing.
			coluna.put("tipoColuna", "T_ALFALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(100));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "CARGO");
			// CARGO is declared with the plain type name varchar and size 40, and is required by
			// validarNull.
			coluna.put("tipoColuna", "varchar");
			coluna.put("tamanhoColuna", Integer.valueOf(40));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			// RG_NUM and PORTARIA are optional: validarNull skips them and only their length is
			// checked.
			coluna.put("nomeColuna", "RG_NUM");
			coluna.put("tipoColuna", "T_CODIGO");
			coluna.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "PORTARIA");
			coluna.put("tipoColuna", "T_ALFA_HUGE");
			coluna.put("tamanhoColuna", Integer.valueOf(255));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			// FL_FIELD_01 to FL_FIELD_10 share one type and a 2000-character limit, are never
			// required, and are passed as parameters 11 to 20 of each procedure call.
			coluna.put("nomeColuna", "FL_FIELD_01");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_02");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_03");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_04");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_05");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_06");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_07");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_08");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_09");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		{
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", "FL_FIELD_10");
			coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
			coluna.put("tamanhoColuna", Integer.valueOf(2000));
			listaColunas.add(coluna);
		}
		// The caller receives a mutable ArrayList; changes to it affect only that caller, since
		// the next call builds a fresh one.
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation and uses it unless the result equals the key itself. Otherwise it returns the
	 * hard-coded Portuguese text. For example, if the curso-missing key comes back unchanged from
	 * MensagemLyceum, the result is "Campo curso não informado.". Keys not listed are returned as
	 * given. The argument must be non-null, because chave.equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.curso.nao.informado") ) {
			// A lookup that returns the key unchanged is treated as having no translation, so the
			// fallback text below is used. When a translation exists, MensagemLyceum.get is called
			// a second time to return it.
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.curso.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.turno.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.turno.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.curriculo.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.curriculo.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.serie.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo serie não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.serie.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.chave.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.chave.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.responsavel.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo responsavel não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.responsavel.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo responsavel não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.campo.cargo.nao.informado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Campo cargo não informado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.cargo.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cargo não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.rg_num.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo rg_num não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.portaria.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo portaria não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.responsavelserie.nao.cadastrado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "ResponsavelSerie não cadastrado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.responsavelserie.ja.cadastrado") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "ResponsavelSerie já cadastrado.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.responsavelserie") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Serie associado a ResponsavelSerie.";
		}
		else if( chave.equals("lyceum.ly_responsavel_serie.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.responsavelserie") ) {
			if( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Serie associado a ResponsavelSerie.";
		}
		// Unknown keys pass through unchanged, so a mistyped key shows up as the raw key string in
		// the exception message instead of failing.
		return chave;
	}
	
	/**
	 * Requires curso, turno, curriculo, serie, chave, responsavel and cargo, checked in that
	 * order, and throws on the first one Validacoes.ehNullOuVazio flags. The validaIdentity
	 * argument does not change which fields are checked.
	 */
	protected void validarNull(Ly_responsavel_serie entidade, boolean validaIdentity) {
		// The order of these checks decides which message the user sees when several fields are
		// missing: curso is reported before turno, and so on.
		if ( Validacoes.ehNullOuVazio(entidade.getCurso()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.curso.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getTurno()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.turno.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getCurriculo()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.curriculo.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getSerie()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.serie.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getChave()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.chave.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getResponsavel()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.responsavel.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getCargo()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.campo.cargo.nao.informado"));
	}
	
	
	/**
	 * Rejects any field longer than its column size from getDefinicaoColunas and throws on the
	 * first one. Null fields are skipped, so a missing required field is caught only by
	 * validarNull.
	 */
	protected void validarTamanhoCampos(Ly_responsavel_serie entidade) {
		if( entidade.getCurso() != null && entidade.getCurso().length() > 20 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.curso.nao.permitido"));
		if( entidade.getTurno() != null && entidade.getTurno().length() > 20 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.turno.nao.permitido"));
		if( entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.curriculo.nao.permitido"));
		// Serie is measured by its decimal text, sign included: 999 gives "999" (3 characters,
		// accepted), 1000 gives "1000" (4, rejected), and -10 gives "-10" (3, accepted) while -100
		// is rejected.
		if( entidade.getSerie() != null && entidade.getSerie().toString().length() > 3 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.serie.nao.permitido"));
		// Chave is measured the same way: 9999999999 has 10 characters and passes, 10000000000 has
		// 11 and fails, and a negative value loses one digit of room to the minus sign.
		if( entidade.getChave() != null && entidade.getChave().toString().length() > 10 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.chave.nao.permitido"));
		if( entidade.getResponsavel() != null && entidade.getResponsavel().length() > 100 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.responsavel.nao.permitido"));
		if( entidade.getCargo() != null && entidade.getCargo().length() > 40 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.cargo.nao.permitido"));
		// Optional text columns are checked only for length; an empty string passes both here and
		// in validarNull.
		if( entidade.getRg_num() != null && entidade.getRg_num().length() > 20 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.rg_num.nao.permitido"));
		if( entidade.getPortaria() != null && entidade.getPortaria().length() > 255 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.portaria.nao.permitido"));
		if( entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if( entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if( entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if( entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if( entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if( entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if( entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if( entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if( entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if( entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000 )
			throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		
	}
	
	/**
	 * Chooses which entity to check by operation: the new one on insertion, the old one on
	 * removal, and both on alteration. Any other OperacaoDAO value validates nothing. Each pass
	 * runs the null checks first, then the size checks.
	 */
	@Override
	protected void validarCampos(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);

		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);

		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// On alteration the new values are checked before the old ones, so when both are
			// invalid the message refers to the new entity.
			validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks the key's existence through getRepositorio().existePK, with the rule depending on the
	 * operation. Removal needs a non-null key that exists. Alteration rejects a non-null new key
	 * that does not exist, so a row cannot be moved to an absent key, while a null new key is not
	 * checked. Insertion rejects a non-null key that already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			// The null test runs first, so existePK is never called with a null key on removal;
			// the same message covers both the null and the not-found case.
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_responsavel_serie.class) )
				throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.responsavelserie.nao.cadastrado"));
		}
		else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_responsavel_serie.class) )
				throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.responsavelserie.nao.cadastrado"));
		}
		else if ( operacao == OperacaoDAO.INSERCAO ) {
			// A null key on insertion skips the duplicate check entirely and leaves the decision
			// to later steps.
			if ( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_responsavel_serie.class) )
				throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro.responsavelserie.ja.cadastrado"));
		}
	}
	
	/**
	 * Checks that the curso, turno, curriculo and serie combination exists in LY_SERIE on
	 * insertion and alteration; removal is never checked. When any of the four is null the check
	 * is skipped, and on alteration it is also skipped when all four equal the old entity's
	 * values. An old value of null makes the comparison false, so the query still runs.
	 */
	protected void validarForeignKeyFkLyRespSerieSerLySerie(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		if( operacao == OperacaoDAO.INSERCAO ||  operacao == OperacaoDAO.ALTERACAO ) {
			if( entidadeNova.getCurriculo() == null || entidadeNova.getSerie() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null) 
				return;
			
			// Validação FK alterada
			if( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) ) 
				return;
			
			// SELECT DISTINCT 1 returns at most one row, and the query only needs to know whether
			// any row matches; the WHERE clause covers all four columns.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 ");
			query.append("FROM LY_SERIE ");
			query.append("WHERE  LY_SERIE.CURRICULO = :curriculo ");
			query.append(" AND  LY_SERIE.SERIE = :serie ");
			query.append(" AND  LY_SERIE.TURNO = :turno ");
			query.append(" AND  LY_SERIE.CURSO = :curso ");
			
			// Values go in as named parameters matching the :curriculo, :serie, :turno and :curso
			// markers instead of being concatenated into the SQL; the map keys must match those
			// names exactly.
			Map<String, Object> params = new HashMap<>();
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("serie", entidadeNova.getSerie());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			
			// The message key is built from the operation: INSERCAO yields
			// lyceum.ly_responsavel_serie.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.responsavelserie,
			// which getErrorMessage translates.
			if( !getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_serie.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.responsavelserie"));
			
		}
	}
	
	/**
	 * This table has a single foreign key, to LY_SERIE, so this override only delegates; another
	 * key would need its own method called from here.
	 */
	@Override
	protected void validarForeignKey(Ly_responsavel_serie entidadeVelha, Ly_responsavel_serie entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyRespSerieSerLySerie(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_RESPONSAVEL_SERIE with the entity's 19 values and then overwrites every
	 * field of the entity with what the procedure returns. When existeEP reports the procedure
	 * absent, it returns null and leaves the entity and connection untouched. Otherwise it returns
	 * the procedure's text from parameter 1, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_responsavel_serie entidade) {
		// Checked before the connection is fetched, so a missing procedure costs no statement
		// preparation.
		if( !existeEP("a_APrI_LY_RESPONSAVEL_SERIE") )
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// Try-with-resources closes only the statement; the connection from getRepositorio() is
		// left open for the repository to manage.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// 20 placeholders are 1 error slot plus the 19 columns, in the same order as
			// getDefinicaoColunas. Adding a column means changing this count, the setters, the
			// registrations and the read-back together.
			// Parameter 1 goes in as null and comes back as the procedure's error text. Whatever
			// it holds after execute is returned to the caller unchanged.
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			// Numeric columns are bound as BigDecimal built from the primitive value, for example
			// serie 5 becomes BigDecimal 5, and a null field is sent as SQL NULL instead of
			// throwing.
			stmt.setBigDecimal(5, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(7, entidade.getResponsavel());
			stmt.setString(8, entidade.getCargo());
			stmt.setString(9, entidade.getRg_num());
			stmt.setString(10, entidade.getPortaria());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.setString(16, entidade.getFl_field_06());
			stmt.setString(17, entidade.getFl_field_07());
			stmt.setString(18, entidade.getFl_field_08());
			stmt.setString(19, entidade.getFl_field_09());
			stmt.setString(20, entidade.getFl_field_10());
			
			
			// Registering parameters 2 to 20 as outputs as well makes every column an in-out
			// parameter, which is what lets the procedure rewrite the entity's values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			// Serie and chave are registered as NUMERIC to match the BigDecimal input, while the
			// others are VARCHAR.
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			
			stmt.execute();
			
			// The error text must be read after execute; reading an out parameter before the call
			// has run is not allowed by JDBC.
			erro = stmt.getString(1);
			
			// Every field is replaced, including ones the procedure may not have touched, so the
			// values the procedure returns become the entity's state.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			// JDBC getShort and getLong return 0 for SQL NULL, so a null returned for serie or
			// chave comes back into the entity as 0, not null.
			entidade.setSerie(stmt.getShort(5));
			entidade.setChave(stmt.getLong(6));
			entidade.setResponsavel(stmt.getString(7));
			entidade.setCargo(stmt.getString(8));
			entidade.setRg_num(stmt.getString(9));
			entidade.setPortaria(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			entidade.setFl_field_06(stmt.getString(16));
			entidade.setFl_field_07(stmt.getString(17));
			entidade.setFl_field_08(stmt.getString(18));
			entidade.setFl_field_09(stmt.getString(19));
			entidade.setFl_field_10(stmt.getString(20));
			
			return erro;
			
		} catch (SQLException e) {
			// Whatever the error code, the driver's message is rethrown as
			// TechneApplicationException; the SQLException itself is not attached, so callers see
			// only its message text.
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoI_LY_RESPONSAVEL_SERIE with the same 20-parameter layout as executePrI, but only
	 * parameter 1 is an output. The entity is sent as input and never modified, and the method
	 * returns the procedure's text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_responsavel_serie entidade) {
		if( !existeEP("a_APoI_LY_RESPONSAVEL_SERIE") )
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(7, entidade.getResponsavel());
			stmt.setString(8, entidade.getCargo());
			stmt.setString(9, entidade.getRg_num());
			stmt.setString(10, entidade.getPortaria());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.setString(16, entidade.getFl_field_06());
			stmt.setString(17, entidade.getFl_field_07());
			stmt.setString(18, entidade.getFl_field_08());
			stmt.setString(19, entidade.getFl_field_09());
			stmt.setString(20, entidade.getFl_field_10());
			
			
			// Only the error slot is registered, so the procedure can report a message but any
			// changes it makes to the column parameters do not reach the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			
			// A null or empty return means the procedure left no text; the caller decides how to
			// treat a non-empty one.
			return erro;
			
		} catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APrU_LY_RESPONSAVEL_SERIE with 39 parameters: slot 1 for error text, the old
	 * entity's 19 values in 2 to 20, and the new entity's 19 values in 21 to 39. The signature
	 * takes the new entity first, but the old values are bound first. Afterwards the new entity
	 * receives the procedure's outputs and the old entity is left as it was.
	 */
	@Override
	protected String executePrU(Ly_responsavel_serie entidadeNova, Ly_responsavel_serie entidadeVelha) {
		if( !existeEP("a_APrU_LY_RESPONSAVEL_SERIE") ) 
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			// The old values are input only: 2 to 20 are never registered as outputs, so the
			// procedure can read the row being replaced but not change that copy.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(5, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, (entidadeVelha.getChave() != null) ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(7, entidadeVelha.getResponsavel());
			stmt.setString(8, entidadeVelha.getCargo());
			stmt.setString(9, entidadeVelha.getRg_num());
			stmt.setString(10, entidadeVelha.getPortaria());
			stmt.setString(11, entidadeVelha.getFl_field_01());
			stmt.setString(12, entidadeVelha.getFl_field_02());
			stmt.setString(13, entidadeVelha.getFl_field_03());
			stmt.setString(14, entidadeVelha.getFl_field_04());
			stmt.setString(15, entidadeVelha.getFl_field_05());
			stmt.setString(16, entidadeVelha.getFl_field_06());
			stmt.setString(17, entidadeVelha.getFl_field_07());
			stmt.setString(18, entidadeVelha.getFl_field_08());
			stmt.setString(19, entidadeVelha.getFl_field_09());
			stmt.setString(20, entidadeVelha.getFl_field_10());
			// The new values start at 21, offset by 19 from the old ones, for example old curso in
			// 2 and new curso in 21, and serie in 5 and 24.
			stmt.setString(21, entidadeNova.getCurso());
			stmt.setString(22, entidadeNova.getTurno());
			stmt.setString(23, entidadeNova.getCurriculo());
			stmt.setBigDecimal(24, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setBigDecimal(25, (entidadeNova.getChave() != null) ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(26, entidadeNova.getResponsavel());
			stmt.setString(27, entidadeNova.getCargo());
			stmt.setString(28, entidadeNova.getRg_num());
			stmt.setString(29, entidadeNova.getPortaria());
			stmt.setString(30, entidadeNova.getFl_field_01());
			stmt.setString(31, entidadeNova.getFl_field_02());
			stmt.setString(32, entidadeNova.getFl_field_03());
			stmt.setString(33, entidadeNova.getFl_field_04());
			stmt.setString(34, entidadeNova.getFl_field_05());
			stmt.setString(35, entidadeNova.getFl_field_06());
			stmt.setString(36, entidadeNova.getFl_field_07());
			stmt.setString(37, entidadeNova.getFl_field_08());
			stmt.setString(38, entidadeNova.getFl_field_09());
			stmt.setString(39, entidadeNova.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			// Registering 21 to 39 makes the new values in-out; NUMERIC at 24 and 25 matches serie
			// and chave.
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.NUMERIC);
			stmt.registerOutParameter(25, Types.NUMERIC);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			// Only entidadeNova is updated from the outputs. As in executePrI, a SQL NULL returned
			// for serie at 24 or chave at 25 becomes 0.
			entidadeNova.setCurso(stmt.getString(21));
			entidadeNova.setTurno(stmt.getString(22));
			entidadeNova.setCurriculo(stmt.getString(23));
			entidadeNova.setSerie(stmt.getShort(24));
			entidadeNova.setChave(stmt.getLong(25));
			entidadeNova.setResponsavel(stmt.getString(26));
			entidadeNova.setCargo(stmt.getString(27));
			entidadeNova.setRg_num(stmt.getString(28));
			entidadeNova.setPortaria(stmt.getString(29));
			entidadeNova.setFl_field_01(stmt.getString(30));
			entidadeNova.setFl_field_02(stmt.getString(31));
			entidadeNova.setFl_field_03(stmt.getString(32));
			entidadeNova.setFl_field_04(stmt.getString(33));
			entidadeNova.setFl_field_05(stmt.getString(34));
			entidadeNova.setFl_field_06(stmt.getString(35));
			entidadeNova.setFl_field_07(stmt.getString(36));
			entidadeNova.setFl_field_08(stmt.getString(37));
			entidadeNova.setFl_field_09(stmt.getString(38));
			entidadeNova.setFl_field_10(stmt.getString(39));
			
			return erro;
			
		} catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoU_LY_RESPONSAVEL_SERIE with the same 39-parameter old-then-new layout as
	 * executePrU. Every column parameter is input only, so neither entity is modified. It returns
	 * the procedure's text from slot 1, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoU(Ly_responsavel_serie entidadeNova, Ly_responsavel_serie entidadeVelha) {
		if( !existeEP("a_APoU_LY_RESPONSAVEL_SERIE") )
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(5, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, (entidadeVelha.getChave() != null) ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(7, entidadeVelha.getResponsavel());
			stmt.setString(8, entidadeVelha.getCargo());
			stmt.setString(9, entidadeVelha.getRg_num());
			stmt.setString(10, entidadeVelha.getPortaria());
			stmt.setString(11, entidadeVelha.getFl_field_01());
			stmt.setString(12, entidadeVelha.getFl_field_02());
			stmt.setString(13, entidadeVelha.getFl_field_03());
			stmt.setString(14, entidadeVelha.getFl_field_04());
			stmt.setString(15, entidadeVelha.getFl_field_05());
			stmt.setString(16, entidadeVelha.getFl_field_06());
			stmt.setString(17, entidadeVelha.getFl_field_07());
			stmt.setString(18, entidadeVelha.getFl_field_08());
			stmt.setString(19, entidadeVelha.getFl_field_09());
			stmt.setString(20, entidadeVelha.getFl_field_10());
			stmt.setString(21, entidadeNova.getCurso());
			stmt.setString(22, entidadeNova.getTurno());
			stmt.setString(23, entidadeNova.getCurriculo());
			stmt.setBigDecimal(24, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setBigDecimal(25, (entidadeNova.getChave() != null) ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(26, entidadeNova.getResponsavel());
			stmt.setString(27, entidadeNova.getCargo());
			stmt.setString(28, entidadeNova.getRg_num());
			stmt.setString(29, entidadeNova.getPortaria());
			stmt.setString(30, entidadeNova.getFl_field_01());
			stmt.setString(31, entidadeNova.getFl_field_02());
			stmt.setString(32, entidadeNova.getFl_field_03());
			stmt.setString(33, entidadeNova.getFl_field_04());
			stmt.setString(34, entidadeNova.getFl_field_05());
			stmt.setString(35, entidadeNova.getFl_field_06());
			stmt.setString(36, entidadeNova.getFl_field_07());
			stmt.setString(37, entidadeNova.getFl_field_08());
			stmt.setString(38, entidadeNova.getFl_field_09());
			stmt.setString(39, entidadeNova.getFl_field_10());
			
			// With no column outputs registered, any value the procedure assigns to parameters 2
			// to 39 is discarded; only the error text comes back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
			
		} catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APrD_LY_RESPONSAVEL_SERIE with the 19 values of the entity being removed and copies
	 * the procedure's outputs back into that entity, the same way executePrI does. It returns null
	 * when the procedure does not exist, otherwise the text from parameter 1.
	 */
	@Override
	protected String executePrD(Ly_responsavel_serie entidade) {
		if( !existeEP("a_APrD_LY_RESPONSAVEL_SERIE") )
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(7, entidade.getResponsavel());
			stmt.setString(8, entidade.getCargo());
			stmt.setString(9, entidade.getRg_num());
			stmt.setString(10, entidade.getPortaria());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.setString(16, entidade.getFl_field_06());
			stmt.setString(17, entidade.getFl_field_07());
			stmt.setString(18, entidade.getFl_field_08());
			stmt.setString(19, entidade.getFl_field_09());
			stmt.setString(20, entidade.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			// As in executePrI, parameters 2 to 20 become in-out, so the procedure can change the
			// entity that later steps will use for the removal.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			// Every field is overwritten from the outputs; a SQL NULL for serie or chave turns
			// into 0 because getShort and getLong cannot return null.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setSerie(stmt.getShort(5));
			entidade.setChave(stmt.getLong(6));
			entidade.setResponsavel(stmt.getString(7));
			entidade.setCargo(stmt.getString(8));
			entidade.setRg_num(stmt.getString(9));
			entidade.setPortaria(stmt.getString(10));
			entidade.setFl_field_01(stmt.getString(11));
			entidade.setFl_field_02(stmt.getString(12));
			entidade.setFl_field_03(stmt.getString(13));
			entidade.setFl_field_04(stmt.getString(14));
			entidade.setFl_field_05(stmt.getString(15));
			entidade.setFl_field_06(stmt.getString(16));
			entidade.setFl_field_07(stmt.getString(17));
			entidade.setFl_field_08(stmt.getString(18));
			entidade.setFl_field_09(stmt.getString(19));
			entidade.setFl_field_10(stmt.getString(20));
			
			return erro;
			
		} catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoD_LY_RESPONSAVEL_SERIE with the removed entity's 19 values as inputs only. The
	 * entity is not modified, and the return value follows the same rule as the other execute
	 * methods: null when the procedure does not exist, otherwise the text from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_responsavel_serie entidade) {
		if( !existeEP("a_APoD_LY_RESPONSAVEL_SERIE") )
			return null;
		
		// Preparação e execução do comando
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESPONSAVEL_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setBigDecimal(6, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(7, entidade.getResponsavel());
			stmt.setString(8, entidade.getCargo());
			stmt.setString(9, entidade.getRg_num());
			stmt.setString(10, entidade.getPortaria());
			stmt.setString(11, entidade.getFl_field_01());
			stmt.setString(12, entidade.getFl_field_02());
			stmt.setString(13, entidade.getFl_field_03());
			stmt.setString(14, entidade.getFl_field_04());
			stmt.setString(15, entidade.getFl_field_05());
			stmt.setString(16, entidade.getFl_field_06());
			stmt.setString(17, entidade.getFl_field_07());
			stmt.setString(18, entidade.getFl_field_08());
			stmt.setString(19, entidade.getFl_field_09());
			stmt.setString(20, entidade.getFl_field_10());
			
			// Only slot 1 is an output, matching executePoI and executePoU rather than executePrD.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			// Any SQLException from execute or from reading the output goes to the catch below, so
			// the method either returns this text or throws; it never returns the initial empty
			// string.
			erro = stmt.getString(1);
			
			return erro;
			
		} catch (SQLException e) {
			if( e.getErrorCode() > 50000 ) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
