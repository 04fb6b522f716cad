/*
 * Supplies the data-access rules for the LY_PLANOS_OFERTADOS table: column metadata, message
 * lookup, field and key validation, and calls to stored procedures named after the table around
 * insert, update and delete. validarCampos runs validarNull and then validarTamanhoCampos on the
 * entity or entities an operation touches, while validarPrimaryKey and validarForeignKey consult
 * the repository. Every check stops at its first failure by throwing LyceumException with text
 * from getErrorMessage. The six execute methods share one pattern: skip when existeEP is false for
 * the procedure, bind fifteen fields per entity after an output message slot, run the call and
 * return that message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;

/**
 * Abstract, so only subclasses are instantiated. The generic argument ties every inherited
 * ServicoDAO operation to Ly_planos_ofertados, the entity whose getters feed all the checks and
 * procedure bindings below.
 */
public abstract class ServicoPlanosOfertadosDAOBase extends ServicoDAO<Ly_planos_ofertados>
{

	/**
	 * Returned as a plain literal. The procedure names in the execute methods embed the same table
	 * name, so renaming the table means changing both places.
	 */
	public String getTabela() {
		return "LY_PLANOS_OFERTADOS";
	}
	
    /**
     * Builds a fresh list on every call, so a caller may modify it without affecting later calls.
     * Each entry is a DataMap holding nomeColuna, tipoColuna and tamanhoColuna. The fifteen
     * entries keep a fixed order that matches slots 2 to 16 of the single-entity procedure calls
     * and slots 17 to 31 of the update calls.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap oferta_de_curso = new DataMap();
        oferta_de_curso.put("nomeColuna","OFERTA_DE_CURSO"); 
        oferta_de_curso.put("tipoColuna","T_NUMERO"); 
        // Keep the sizes here in step with validarTamanhoCampos by hand. That method hard-codes
        // its own limits, such as 10 for oferta_de_curso, rather than reading them from this list.
        oferta_de_curso.put("tamanhoColuna",10); 
        listaColunas.add(oferta_de_curso);
        DataMap plano = new DataMap();
        plano.put("nomeColuna","PLANO"); 
        plano.put("tipoColuna","T_CODIGO"); 
        plano.put("tamanhoColuna",20); 
        listaColunas.add(plano);
        DataMap planopag = new DataMap();
        planopag.put("nomeColuna","PLANOPAG"); 
        planopag.put("tipoColuna","T_CODIGO"); 
        planopag.put("tamanhoColuna",20); 
        listaColunas.add(planopag);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna","DESCRICAO"); 
        descricao.put("tipoColuna","T_ALFAEXTRALARGE"); 
        // The 2000 here and the length limit for descricao in validarTamanhoCampos are two
        // separate literals that must agree.
        descricao.put("tamanhoColuna",2000); 
        listaColunas.add(descricao);
        DataMap mes_inicial = new DataMap();
        mes_inicial.put("nomeColuna","MES_INICIAL"); 
        mes_inicial.put("tipoColuna","T_NUMERO_PEQUENO"); 
        mes_inicial.put("tamanhoColuna",3); 
        listaColunas.add(mes_inicial);
        DataMap num_parcelas = new DataMap();
        num_parcelas.put("nomeColuna","NUM_PARCELAS"); 
        num_parcelas.put("tipoColuna","T_NUMERO_PEQUENO"); 
        num_parcelas.put("tamanhoColuna",3); 
        listaColunas.add(num_parcelas);
        DataMap tipo_desc = new DataMap();
        tipo_desc.put("nomeColuna","TIPO_DESC"); 
        tipo_desc.put("tipoColuna","T_TIPO_TAXA"); 
        tipo_desc.put("tamanhoColuna",15); 
        listaColunas.add(tipo_desc);
        DataMap desconto = new DataMap();
        desconto.put("nomeColuna","DESCONTO"); 
        desconto.put("tipoColuna","T_DECIMAL_MEDIO_PRECISO6"); 
        // Size 14 is the total digit count. validarTamanhoCampos rounds desconto to six decimals
        // before comparing its precision with 14, so at most eight digits can stand before the
        // point when all six decimal places are significant.
        desconto.put("tamanhoColuna",14); 
        listaColunas.add(desconto);
        DataMap data_de_vencimento = new DataMap();
        data_de_vencimento.put("nomeColuna","DATA_DE_VENCIMENTO"); 
        data_de_vencimento.put("tipoColuna","T_DATA"); 
        // The three date columns carry size 23, but validarTamanhoCampos checks none of them.
        data_de_vencimento.put("tamanhoColuna",23); 
        listaColunas.add(data_de_vencimento);
        DataMap forma_pagamento = new DataMap();
        forma_pagamento.put("nomeColuna","FORMA_PAGAMENTO"); 
        forma_pagamento.put("tipoColuna","T_ALFALARGE"); 
        forma_pagamento.put("tamanhoColuna",100); 
        listaColunas.add(forma_pagamento);
        DataMap num_parcelas_inscr = new DataMap();
        num_parcelas_inscr.put("nomeColuna","NUM_PARCELAS_INSCR"); 
        num_parcelas_inscr.put("tipoColuna","T_NUMERO_PEQUENO"); 
        num_parcelas_inscr.put("tamanhoColuna",3); 
        listaColunas.add(num_parcelas_inscr);
        DataMap n_dias_venc_bol = new DataMap();
        n_dias_venc_bol.put("nomeColuna","N_DIAS_VENC_BOL"); 
        n_dias_venc_bol.put("tipoColuna","T_NUMERO"); 
        n_dias_venc_bol.put("tamanhoColuna",10); 
        listaColunas.add(n_dias_venc_bol);
        DataMap valor_estimado = new DataMap();
        valor_estimado.put("nomeColuna","VALOR_ESTIMADO"); 
        valor_estimado.put("tipoColuna","T_DECIMAL_MEDIO"); 
        // Ten digits with two decimal places in the check, so up to eight digits can stand before
        // the point when both decimals are significant.
        valor_estimado.put("tamanhoColuna",10); 
        listaColunas.add(valor_estimado);
        DataMap dt_ini_vigencia = new DataMap();
        dt_ini_vigencia.put("nomeColuna","DT_INI_VIGENCIA"); 
        dt_ini_vigencia.put("tipoColuna","T_DATA"); 
        dt_ini_vigencia.put("tamanhoColuna",23); 
        listaColunas.add(dt_ini_vigencia);
        DataMap dt_fim_vigencia = new DataMap();
        dt_fim_vigencia.put("nomeColuna","DT_FIM_VIGENCIA"); 
        dt_fim_vigencia.put("tipoColuna","T_DATA"); 
        dt_fim_vigencia.put("tamanhoColuna",23); 
        listaColunas.add(dt_fim_vigencia);
        

        return listaColunas;
    }

    /**
     * Resolves a message key in two steps. For each key it knows, it calls MensagemLyceum.get;
     * when that returns the key unchanged, the key counts as untranslated and the built-in
     * Portuguese text is used, otherwise the translation is returned. Example: if get returns the
     * plano.nao.informado key itself, the result is "Campo plano não informado.". A key that is
     * not listed comes back unchanged, and a null key throws NullPointerException at the first
     * equals.
     */
    public String getErrorMessage(String chave) {
        // Keys are matched with exact, case-sensitive equals. A key that differs in any character
        // falls through to the final return of chave.
        if (chave.equals("lyceum.ly_planos_ofertados.cadastro.campo.oferta_de_curso.nao.informado")) {
            // The branch taken and the text returned come from two separate get calls, so both
            // calls must yield the same text for a consistent result.
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Campo oferta_de_curso não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo oferta_de_curso não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.campo.plano.nao.informado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Campo plano não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.plano.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo plano não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.planopag.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo planopag não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.campo.descricao.nao.informado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Campo descricao não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo descricao não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.mes_inicial.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo mes_inicial não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo num_parcelas não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.tipo_desc.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo tipo_desc não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.desconto.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo desconto não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.precisao.campo.desconto.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Precisão do campo desconto não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.forma_pagamento.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo forma_pagamento não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.num_parcelas_inscr.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo num_parcelas_inscr não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.n_dias_venc_bol.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo n_dias_venc_bol não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.valor_estimado.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo valor_estimado não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.precisao.campo.valor_estimado.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Precisão do campo valor_estimado não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.planosofertados.nao.cadastrado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "PlanosOfertados não cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.planosofertados.ja.cadastrado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "PlanosOfertados já cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertados")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Inserção não permitida: não existe Planopagtopadrao associado a PlanosOfertados.";
            } else {
                return MensagemLyceum.get(chave);
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertados")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Alteração não permitida: não existe Planopagtopadrao associado a PlanosOfertados.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }


        // Keys that are not listed, including a built key that matches no entry, are returned as
        // they are. The LyceumException thrown with one then carries the raw key as its text.
        return chave;
    }
	
	/**
	 * Checks the three fields this table requires, oferta_de_curso, plano and descricao, in that
	 * order. It throws for the first one Validacoes.ehNullOuVazio flags, so one call reports only
	 * one missing field. The other twelve fields are optional at this stage. A null entidade
	 * throws NullPointerException.
	 */
	protected void validarNull(Ly_planos_ofertados entidade, boolean validaIdentity)
	{
		
       if(Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()))
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.campo.oferta_de_curso.nao.informado"));
       }
       if(Validacoes.ehNullOuVazio(entidade.getPlano()))
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.campo.plano.nao.informado"));
       }
       if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.campo.descricao.nao.informado"));
       }
	}
	
	/**
	 * Compares fields against fixed limits in column order and throws at the first field over its
	 * limit. Strings are measured with length(), whole numbers by the length of their toString()
	 * text, and the two decimals by BigDecimal precision after rounding. Null fields are skipped,
	 * so absent values never fail here; validarNull covers the required ones.
	 */
	protected void validarTamanhoCampos(Ly_planos_ofertados entidade) 
	{
		BigDecimal number;
       // The text form includes any minus sign. For example, -123456789 is ten characters and
       // passes, while -1234567890 is eleven and fails.
       if(entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
       }
       // length() counts Java UTF-16 chars, not bytes, so the limit of 20 is a character count.
       if(entidade.getPlano() != null && entidade.getPlano().length() > 20)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.plano.nao.permitido"));
       }
       if(entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.planopag.nao.permitido"));
       }
       if(entidade.getDescricao() != null && entidade.getDescricao().length() > 2000)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.descricao.nao.permitido"));
       }
       // For the three-character limits, 999 passes and 1000 fails, and a negative value such as
       // -99 already uses all three characters.
       if(entidade.getMes_inicial() != null && entidade.getMes_inicial().toString().length() > 3)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
       }
       if(entidade.getNum_parcelas() != null && entidade.getNum_parcelas().toString().length() > 3)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
       }
       if(entidade.getTipo_desc() != null && entidade.getTipo_desc().length() > 15)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.tipo_desc.nao.permitido"));
       }
	   number = entidade.getDesconto();
       if(!Validacoes.ehNullOuVazio(number))
       {
	       // Rounding to six places with HALF_UP and then stripping trailing zeros makes precision
	       // count only significant digits. For example, 123456789.1234567 rounds to
	       // 123456789.123457, whose precision of 15 exceeds 14, so it throws. 12345678.5 keeps
	       // precision 9 and passes. Only the local copy is rounded; the entity keeps its original
	       // value.
	       number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
	       if(number != null && number.precision() > 14)
	       {
	    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.desconto.nao.permitido"));
	       }
       }
       if(entidade.getForma_pagamento() != null && entidade.getForma_pagamento().length() > 100)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.forma_pagamento.nao.permitido"));
       }
       if(entidade.getNum_parcelas_inscr() != null && entidade.getNum_parcelas_inscr().toString().length() > 3)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.num_parcelas_inscr.nao.permitido"));
       }
       // Same text-length rule as oferta_de_curso: 9999999999 passes and 10000000000 fails.
       if(entidade.getN_dias_venc_bol() != null && entidade.getN_dias_venc_bol().toString().length() > 10)
       {
    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.n_dias_venc_bol.nao.permitido"));
       }
	   number = entidade.getValor_estimado();
       if(!Validacoes.ehNullOuVazio(number))
       {
	       // The same measure with two places. 12345678.999 rounds to 12345679.00 and strips to
	       // 12345679, precision 8, so it passes. 123456789.12 has precision 11, above 10, and
	       // throws.
	       number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
	       if(number != null && number.precision() > 10)
	       {
	    	   throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.tamanho.campo.valor_estimado.nao.permitido"));
	       }
       }
        
    }

    /**
     * Picks which entity to check from the operation: the new one on insert, the old one on
     * removal, and both on update, the new one first. For each entity, validarNull runs before
     * validarTamanhoCampos, so a missing required field is reported ahead of an over-long one. The
     * entity read by the chosen branch must not be null.
     */
    protected void validarCampos(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao) 
    {

        // Compared with ==, so operacao must be the same constant instance. A null or any other
        // operacao matches no branch, and nothing is checked.
        if (operacao == OperacaoDAO.INSERCAO) 
        {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
        } 
        else if (operacao == OperacaoDAO.REMOCAO) 
        {
			// Removal checks the stored row as well, so a stored row that breaks the required or
			// size rules cannot pass validation for removal.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
        } 
        else if (operacao == OperacaoDAO.ALTERACAO) 
        {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Asks getRepositorio().existePK about the entity's PK and class. Removal needs an existing
     * key and also fails on a null one. Update fails only when a non-null new key is missing.
     * Insert fails only when a non-null new key already exists. On update and insert, a null key
     * therefore passes this check.
     */
    protected void validarPrimaryKey(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao) 
    {

         if (operacao == OperacaoDAO.REMOCAO) 
        {
            // The null test comes first, and || short-circuits, so existePK is never called with a
            // null key here.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_planos_ofertados.class)) 
            {
            	throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.planosofertados.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO) 
        {
             if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_planos_ofertados.class)) 
            {
            	throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.planosofertados.nao.cadastrado"));
            }
        } 
        else if (operacao == OperacaoDAO.INSERCAO) 
        {
            // && short-circuits, so existePK is not asked about a null key, and a null key passes
            // on insert.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_planos_ofertados.class)) 
            {
            	throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados.cadastro.planosofertados.ja.cadastrado"));
            }
        }
    }


    
    /**
     * On insert or update, checks that a non-null planopag names an existing LY_PLANOPAGTOPADRAO
     * row; other operations return at once. On update, an unchanged planopag skips the query, so a
     * row whose old value no longer resolves can keep it. If the old planopag was null, equals is
     * false and the query runs.
     */
    protected void validarForeignKeyFkLyPlanoPlanoOfeLyPlano(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getPlanopag() == null)
            {
                return;
            }
            else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag()))
            {
                return;
            }
            else
            {
                // DISTINCT 1 asks only whether a match exists. The value goes into params under
                // the name planopag rather than being concatenated into the query text.
                String query = " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE " + " LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("planopag", entidadeNova.getPlanopag());
                if (!getRepositorio().existeRegistroSql(query.toString(), params))
                {
                    // The key is built as prefix, then the lower-cased operacao text, then suffix.
                    // With operacao text INSERCAO it becomes the insercao.nao.permitida key that
                    // getErrorMessage knows. Any other text produces a key that comes back
                    // unchanged as the message.
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_planos_ofertados.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertados").toString()));
                }

            }
        }
    }

	/**
	 * Single entry point for foreign-key checks. planopag is the only relation checked, so a new
	 * relation needs its own method called from here.
	 */
	protected void validarForeignKey(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao) 
    {
    	validarForeignKeyFkLyPlanoPlanoOfeLyPlano(entidadeVelha, entidadeNova, operacao);
	}
	
	
  /**
   * Calls a_APrI_LY_PLANOS_OFERTADOS with all fifteen fields as in-out parameters and copies every
   * returned value back into the entity, so the procedure can change the entity the caller keeps
   * using. Returns the text the procedure leaves in slot 1, which may be null. It also returns
   * null at once when existeEP is false, and the return value alone cannot tell the two nulls
   * apart.
   */
  protected String executePrI(Ly_planos_ofertados entidade) 
    {
        if(!this.existeEP("a_APrI_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed, by try-with-resources, so the call runs on whatever
        // connection the repository holds.
        Connection conn = getRepositorio().getConnection();
        // The empty initial value is never returned: a successful call overwrites it from slot 1,
        // and every failure throws.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // Slot 1 carries the error text out. Slots 2 to 16 are the fields in the order of
            // getDefinicaoColunas; each is sent in and read back. Adding or reordering a column
            // means changing the bindings, the output registrations, the read-back and the
            // procedure together.
		    // Slot 1 is sent as null and registered as VARCHAR output, so only the text the
		    // procedure returns in it matters.
		    stmt.setString(1, null);
            // Whole-number fields are wrapped in BigDecimal to match the NUMERIC registration of
            // their slot. A null field is sent as SQL NULL, not as zero.
            stmt.setBigDecimal(2, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null));
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, (entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null));
            stmt.setString(8, entidade.getTipo_desc());
            // desconto and valor_estimado are sent as stored, without the rounding that
            // validarTamanhoCampos applies only for its check.
            stmt.setBigDecimal(9, entidade.getDesconto());
            // Dates are converted to java.sql.Timestamp through their millisecond value; a null
            // date is sent as SQL NULL.
            stmt.setTimestamp(10, (entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, (entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, (entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null));
            // Each of slots 1 to 16 is registered as output after being set, which makes it
            // in-out. The SQL types here must agree with the setters above and the getters used
            // after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);

			// If execute throws, control jumps to the catch before any field is read back, and the
			// entity stays unchanged.
			stmt.execute();

            erro = stmt.getString(1);
            // getLong returns 0 for an SQL NULL oferta_de_curso. The other numeric slots are
            // checked with getObject first, so a NULL there comes back into the entity as null.
            entidade.setOferta_de_curso(stmt.getLong(2));
            entidade.setPlano(stmt.getString(3));
            entidade.setPlanopag(stmt.getString(4));
            entidade.setDescricao(stmt.getString(5));
            // Read-back types differ from the BigDecimal sent: mes_inicial, num_parcelas and
            // num_parcelas_inscr return as Short and n_dias_venc_bol as Long, so values the
            // procedure returns must fit those types.
            entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setNum_parcelas(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setTipo_desc(stmt.getString(8));
            // getBigDecimal and getTimestamp yield null for SQL NULL, so the procedure can clear
            // the decimal and date fields.
            entidade.setDesconto(stmt.getBigDecimal(9));
            entidade.setData_de_vencimento(stmt.getTimestamp(10));
            entidade.setForma_pagamento(stmt.getString(11));
            entidade.setNum_parcelas_inscr(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidade.setN_dias_venc_bol(stmt.getObject(13) == null ? null : stmt.getLong(13));
            entidade.setValor_estimado(stmt.getBigDecimal(14));
            entidade.setDt_ini_vigencia(stmt.getTimestamp(15));
            entidade.setDt_fim_vigencia(stmt.getTimestamp(16));
		} 
        catch (SQLException e) 
        {
            // Whatever the error code, the SQLException is rethrown as a
            // TechneApplicationException built from e.getMessage() alone. The setters run in
            // order, so a failure during read-back leaves the fields before it already updated.
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		return erro;
    }

      /**
       * Calls a_APoI_LY_PLANOS_OFERTADOS with the same fifteen field bindings as executePrI, but
       * registers only slot 1 as output. The fields are inputs only, and the entity is never
       * modified. Returns the slot 1 text, or null when existeEP is false for the name.
       */
      protected String executePoI(Ly_planos_ofertados entidade) 
    {
        if(!this.existeEP("a_APoI_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
		    stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null));
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, (entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null));
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, (entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, (entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, (entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null));
            // Registering only slot 1 leaves slots 2 to 16 as plain inputs, so nothing is read
            // back after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

            erro = stmt.getString(1);
		} 
        catch (SQLException e) 
        {
            // Same handling as executePrI: every SQLException leaves as a
            // TechneApplicationException carrying its message.
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		return erro;
    }


     /**
      * Takes the new entity first but binds the old one first. Slots 2 to 16 carry entidadeVelha
      * as inputs, and slots 17 to 31 carry entidadeNova as in-out values, both halves in
      * getDefinicaoColunas order. After execute, only entidadeNova is updated, from slots 17 to
      * 31; entidadeVelha is never written. Returns the slot 1 text, or null when existeEP is
      * false.
      */
     protected String executePrU(Ly_planos_ofertados entidadeNova, Ly_planos_ofertados entidadeVelha) 
    {
        if(!this.existeEP("a_APrU_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
		    stmt.setString(1, null);
            // Old values fill slots 2 to 16 and are not registered as output below, so the
            // procedure cannot hand back changes to them.
            stmt.setBigDecimal(2, (entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null));
            stmt.setString(3, entidadeVelha.getPlano());
            stmt.setString(4, entidadeVelha.getPlanopag());
            stmt.setString(5, entidadeVelha.getDescricao());
            stmt.setBigDecimal(6, (entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas()) : null));
            stmt.setString(8, entidadeVelha.getTipo_desc());
            stmt.setBigDecimal(9, entidadeVelha.getDesconto());
            stmt.setTimestamp(10, (entidadeVelha.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidadeVelha.getForma_pagamento());
            stmt.setBigDecimal(12, (entidadeVelha.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidadeVelha.getN_dias_venc_bol() != null ? new BigDecimal(entidadeVelha.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidadeVelha.getValor_estimado());
            stmt.setTimestamp(15, (entidadeVelha.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidadeVelha.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()) : null));
            // The field at position k in the column list sits at slot k+1 for the old entity and
            // at slot k+16 for the new one. For example, descricao, the fourth field, is at slots
            // 5 and 20.
            stmt.setBigDecimal(17, (entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null));
            stmt.setString(18, entidadeNova.getPlano());
            stmt.setString(19, entidadeNova.getPlanopag());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setBigDecimal(21, (entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial()) : null));
            stmt.setBigDecimal(22, (entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas()) : null));
            stmt.setString(23, entidadeNova.getTipo_desc());
            stmt.setBigDecimal(24, entidadeNova.getDesconto());
            stmt.setTimestamp(25, (entidadeNova.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()) : null));
            stmt.setString(26, entidadeNova.getForma_pagamento());
            stmt.setBigDecimal(27, (entidadeNova.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeNova.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(28, (entidadeNova.getN_dias_venc_bol() != null ? new BigDecimal(entidadeNova.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(29, entidadeNova.getValor_estimado());
            stmt.setTimestamp(30, (entidadeNova.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(31, (entidadeNova.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()) : null));
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Registration jumps from slot 1 to slot 17, so slots 2 to 16 stay inputs.
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(29, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);

			stmt.execute();

            erro = stmt.getString(1);
            // Same read-back as executePrI with every index shifted by fifteen. The getLong
            // behaviour for a NULL oferta_de_curso applies here as well.
            entidadeNova.setOferta_de_curso(stmt.getLong(17));
            entidadeNova.setPlano(stmt.getString(18));
            entidadeNova.setPlanopag(stmt.getString(19));
            entidadeNova.setDescricao(stmt.getString(20));
            entidadeNova.setMes_inicial(stmt.getObject(21) == null ? null : stmt.getShort(21));
            entidadeNova.setNum_parcelas(stmt.getObject(22) == null ? null : stmt.getShort(22));
            entidadeNova.setTipo_desc(stmt.getString(23));
            entidadeNova.setDesconto(stmt.getBigDecimal(24));
            entidadeNova.setData_de_vencimento(stmt.getTimestamp(25));
            entidadeNova.setForma_pagamento(stmt.getString(26));
            entidadeNova.setNum_parcelas_inscr(stmt.getObject(27) == null ? null : stmt.getShort(27));
            entidadeNova.setN_dias_venc_bol(stmt.getObject(28) == null ? null : stmt.getLong(28));
            entidadeNova.setValor_estimado(stmt.getBigDecimal(29));
            entidadeNova.setDt_ini_vigencia(stmt.getTimestamp(30));
            entidadeNova.setDt_fim_vigencia(stmt.getTimestamp(31));
		} 
        catch (SQLException e) 
        {
            // Same conversion as the other execute methods: a TechneApplicationException carrying
            // the driver's message, whatever the code.
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		return erro;
    }

    /**
     * Binds exactly as executePrU, old values in slots 2 to 16 and new values in 17 to 31, but
     * registers only slot 1. Neither entity is changed, and only the procedure's message text
     * comes back, or null when existeEP is false.
     */
    protected String executePoU(Ly_planos_ofertados entidadeNova, Ly_planos_ofertados entidadeVelha) 
    {
        if(!this.existeEP("a_APoU_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
		    stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null));
            stmt.setString(3, entidadeVelha.getPlano());
            stmt.setString(4, entidadeVelha.getPlanopag());
            stmt.setString(5, entidadeVelha.getDescricao());
            stmt.setBigDecimal(6, (entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas()) : null));
            stmt.setString(8, entidadeVelha.getTipo_desc());
            stmt.setBigDecimal(9, entidadeVelha.getDesconto());
            stmt.setTimestamp(10, (entidadeVelha.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidadeVelha.getForma_pagamento());
            stmt.setBigDecimal(12, (entidadeVelha.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidadeVelha.getN_dias_venc_bol() != null ? new BigDecimal(entidadeVelha.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidadeVelha.getValor_estimado());
            stmt.setTimestamp(15, (entidadeVelha.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidadeVelha.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()) : null));
            stmt.setBigDecimal(17, (entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null));
            stmt.setString(18, entidadeNova.getPlano());
            stmt.setString(19, entidadeNova.getPlanopag());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setBigDecimal(21, (entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial()) : null));
            stmt.setBigDecimal(22, (entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas()) : null));
            stmt.setString(23, entidadeNova.getTipo_desc());
            stmt.setBigDecimal(24, entidadeNova.getDesconto());
            stmt.setTimestamp(25, (entidadeNova.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()) : null));
            stmt.setString(26, entidadeNova.getForma_pagamento());
            stmt.setBigDecimal(27, (entidadeNova.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeNova.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(28, (entidadeNova.getN_dias_venc_bol() != null ? new BigDecimal(entidadeNova.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(29, entidadeNova.getValor_estimado());
            stmt.setTimestamp(30, (entidadeNova.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(31, (entidadeNova.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()) : null));
            // Only slot 1 is output here, unlike executePrU, whose new-value slots are in-out.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

            erro = stmt.getString(1);
		} 
        catch (SQLException e) 
        {
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		return erro;
    }

    /**
     * Same shape as executePrI for a_APrD_LY_PLANOS_OFERTADOS: all sixteen slots are in-out, and
     * the fifteen fields are copied back into the entity, so the procedure can alter the values
     * the caller holds.
     */
    protected String executePrD(Ly_planos_ofertados entidade) 
    {
        if(!this.existeEP("a_APrD_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
		    stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null));
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, (entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null));
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, (entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, (entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, (entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null));
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);

			stmt.execute();

            erro = stmt.getString(1);
            // This read-back mirrors executePrI slot for slot, so keep the two in step when the
            // column list changes.
            entidade.setOferta_de_curso(stmt.getLong(2));
            entidade.setPlano(stmt.getString(3));
            entidade.setPlanopag(stmt.getString(4));
            entidade.setDescricao(stmt.getString(5));
            entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setNum_parcelas(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setTipo_desc(stmt.getString(8));
            entidade.setDesconto(stmt.getBigDecimal(9));
            entidade.setData_de_vencimento(stmt.getTimestamp(10));
            entidade.setForma_pagamento(stmt.getString(11));
            entidade.setNum_parcelas_inscr(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidade.setN_dias_venc_bol(stmt.getObject(13) == null ? null : stmt.getLong(13));
            entidade.setValor_estimado(stmt.getBigDecimal(14));
            entidade.setDt_ini_vigencia(stmt.getTimestamp(15));
            entidade.setDt_fim_vigencia(stmt.getTimestamp(16));
		} 
        catch (SQLException e) 
        {
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		return erro;
    }

     /**
      * Same shape as executePoI for a_APoD_LY_PLANOS_OFERTADOS: the fields go in as inputs only,
      * the entity is not modified, and the slot 1 message is returned, or null when existeEP is
      * false.
      */
     protected String executePoD(Ly_planos_ofertados entidade) 
    {
        if(!this.existeEP("a_APoD_LY_PLANOS_OFERTADOS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANOS_OFERTADOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
		    stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null));
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, (entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial()) : null));
            stmt.setBigDecimal(7, (entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null));
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, (entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null));
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, (entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr()) : null));
            stmt.setBigDecimal(13, (entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol()) : null));
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, (entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null));
            stmt.setTimestamp(16, (entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null));
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

            erro = stmt.getString(1);
		} 
        catch (SQLException e) 
        {
            int codEP = e.getErrorCode();
            if(codEP > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }

			throw new TechneApplicationException(e.getMessage());
        }

		// Returned as read; this method does not itself inspect the text or act on it.
		return erro;
    }

}
