/*
 * Validates and persists rows of LY_FLUXO_DE_ANDAMENTO, whose reference queries identify a row by
 * SERVICO and PASSO and whose PROX_PASSO names another PASSO of the same SERVICO. The overridden
 * validar* hooks each receive the old row, the new row and the operation, and throw a
 * LyceumException when a required field is empty, a value is too long, the key is missing or
 * duplicated, a referenced row is absent, or a dependent row blocks the change. Every message
 * comes from getErrorMessage, and every existence test goes through the repository. The execute*
 * overrides call a stored procedure per operation only when existeEP finds it and return the
 * procedure's error text.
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
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;

public abstract class ServicoFluxoDeAndamentoDAOBase extends ServicoDAO<Ly_fluxo_de_andamento>
{
  /**
   * Construtor.
   */
  public ServicoFluxoDeAndamentoDAOBase()
  {
  }
  
  /**
   * The SQL strings in the validation methods name LY_FLUXO_DE_ANDAMENTO literally rather than
   * calling this method, so renaming the table means changing them as well.
   */
  public String getTabela()
  {
    return "LY_FLUXO_DE_ANDAMENTO";
  }
  
  /**
   * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
   * and tamanhoColuna, 11 columns in all. The sizes listed here are the same limits that
   * validarTamanhoCampos enforces by hand, so changing a size means changing both places.
   */
  public List<DataMap> getDefinicaoColunas()
  {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    
    DataMap servico = new DataMap();
    servico.put("nomeColuna", "SERVICO");
    servico.put("tipoColuna", "T_CODIGO");
    // 20 characters, matching the servico check in validarTamanhoCampos.
    servico.put("tamanhoColuna", 20);
    
    listaColunas.add(servico);
    
    DataMap passo = new DataMap();
    passo.put("nomeColuna", "PASSO");
    passo.put("tipoColuna", "T_NUMERO_PEQUENO");
    // For T_NUMERO_PEQUENO the size 3 is enforced as the length of the number's decimal text, so
    // 999 fits and 1000 does not.
    passo.put("tamanhoColuna", 3);
    
    listaColunas.add(passo);
    
    DataMap prox_passo = new DataMap();
    prox_passo.put("nomeColuna", "PROX_PASSO");
    prox_passo.put("tipoColuna", "T_NUMERO_PEQUENO");
    prox_passo.put("tamanhoColuna", 3);
    
    listaColunas.add(prox_passo);
    
    DataMap setor = new DataMap();
    setor.put("nomeColuna", "SETOR");
    setor.put("tipoColuna", "T_ALFASMALL");
    // 15 characters, the same limit used for tipo_andamento and tipo_mensagem.
    setor.put("tamanhoColuna", 15);
    
    listaColunas.add(setor);
    
    DataMap tipo_andamento = new DataMap();
    tipo_andamento.put("nomeColuna", "TIPO_ANDAMENTO");
    tipo_andamento.put("tipoColuna", "T_ALFASMALL");
    tipo_andamento.put("tamanhoColuna", 15);
    
    listaColunas.add(tipo_andamento);
    
    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    // 255 characters, the largest text limit in this table, shared with mensagem.
    descricao.put("tipoColuna", "T_ALFA_HUGE");
    descricao.put("tamanhoColuna", 255);
    
    listaColunas.add(descricao);
    
    DataMap prazo = new DataMap();
    prazo.put("nomeColuna", "PRAZO");
    prazo.put("tipoColuna", "T_NUMERO_PEQUENO");
    prazo.put("tamanhoColuna", 3);
    
    listaColunas.add(prazo);
    
    DataMap tipo_mensagem = new DataMap();
    tipo_mensagem.put("nomeColuna", "TIPO_MENSAGEM");
    tipo_mensagem.put("tipoColuna", "T_ALFASMALL");
    tipo_mensagem.put("tamanhoColuna", 15);
    
    listaColunas.add(tipo_mensagem);
    
    DataMap mensagem = new DataMap();
    mensagem.put("nomeColuna", "MENSAGEM");
    mensagem.put("tipoColuna", "T_ALFA_HUGE");
    mensagem.put("tamanhoColuna", 255);
    
    listaColunas.add(mensagem);
    
    DataMap num_dias = new DataMap();
    num_dias.put("nomeColuna", "NUM_DIAS");
    num_dias.put("tipoColuna", "T_NUMERO_PEQUENO");
    num_dias.put("tamanhoColuna", 3);
    
    listaColunas.add(num_dias);
    
    DataMap anexo = new DataMap();
    anexo.put("nomeColuna", "ANEXO");
    // A one-character flag; validarTamanhoCampos rejects anything longer, and the procedure calls
    // bind it as a string and register it as CHAR.
    anexo.put("tipoColuna", "T_SIMNAO");
    anexo.put("tamanhoColuna", 1);
    
    listaColunas.add(anexo);
    
    return listaColunas;
  }
  
  /**
   * Turns a message key into text. For each key listed here it asks MensagemLyceum for a
   * translation and uses it when the result differs from the key; otherwise it returns the
   * Portuguese text written below. Keys are compared with equals in sequence, so the first match
   * wins, and a null key throws NullPointerException at the first comparison. The foreign-key and
   * reference checks build some keys at run time, and those only get text when the built string
   * equals one of these literals exactly.
   */
  public String getErrorMessage(String chave)
  {
    
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.campo.servico.nao.informado"))
    {
      // A lookup result equal to the key itself is treated as no translation, so the fallback text
      // below is returned instead.
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Campo servico não informado.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.servico.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo servico não permitido.";
    }
    
    // Only servico, passo and setor have nao.informado keys, matching the three fields validarNull
    // requires; the other fields have size keys only.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.campo.passo.nao.informado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Campo passo não informado.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.passo.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo passo não permitido.";
    }
    // prox_passo can be null, so it has a size key but no nao.informado key.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.prox_passo.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo prox_passo não permitido.";
    }
    
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.campo.setor.nao.informado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Campo setor não informado.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.setor.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo setor não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.tipo_andamento.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo tipo_andamento não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.descricao.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo descricao não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.prazo.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo prazo não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.tipo_mensagem.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo tipo_mensagem não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.mensagem.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo mensagem não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.num_dias.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo num_dias não permitido.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.anexo.nao.permitido"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo anexo não permitido.";
    }
    
    // Used by validarPrimaryKey: nao.cadastrado when removal or update finds no stored key,
    // ja.cadastrado below when insertion finds the key already present.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.fluxodeandamento.nao.cadastrado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "FluxoDeAndamento não cadastrado.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.fluxodeandamento.ja.cadastrado"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "FluxoDeAndamento já cadastrado.";
    }
    
    // This insercao and alteracao pair is reached through keys that
    // validarForeignKeyFkLyFluxoProximoPLyFluxo builds from the operation name.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.insercao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe FluxoDeAndamento associado a FluxoDeAndamento.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.alteracao.nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe FluxoDeAndamento associado a FluxoDeAndamento.";
    }
    
    // Reached through keys built in validarForeignKeyFkLyFluxoServicoFLyTabel when the servico is
    // not in LY_TABELA_SERVICOS.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe TabelaServicos associado a FluxoDeAndamento.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe TabelaServicos associado a FluxoDeAndamento.";
    }
    
    // The remocao keys in this and the following groups are built by the validarReference*
    // methods, each of which acts only on REMOCAO.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.remocao.nao.permitida.existe.fluxodeandamento.associado.a.andamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Remoção não permitida: existe FluxoDeAndamento associado a Andamento.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.alteracao.nao.permitida.existe.fluxodeandamento.associado.a.andamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: existe FluxoDeAndamento associado a Andamento.";
    }
    
    // Raised when another step of the same servico still lists this row's passo as its prox_passo.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.remocao.nao.permitida.existe.fluxodeandamento.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Remoção não permitida: existe FluxoDeAndamento associado a FluxoDeAndamento.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.alteracao.nao.permitida.existe.fluxodeandamento.associado.a.fluxodeandamento"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: existe FluxoDeAndamento associado a FluxoDeAndamento.";
    }
    
    // Raised when LY_FLUXO_DE_USUARIOS still holds rows for this servico and passo.
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.remocao.nao.permitida.existe.fluxodeandamento.associado.a.fluxodeusuarios"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Remoção não permitida: existe FluxoDeAndamento associado a FluxoDeUsuarios.";
    }
    if (chave.equals("lyceum.ly_fluxo_de_andamento.cadastro.alteracao.nao.permitida.existe.fluxodeandamento.associado.a.fluxodeusuarios"))
    {
      if (!chave.equals(MensagemLyceum.get(chave)))
      {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: existe FluxoDeAndamento associado a FluxoDeUsuarios.";
    }
    // Any key not matched above comes back unchanged, so a non-null key always yields a non-null
    // string, and a caller sees the raw key when no text exists.
    return chave;
  }
  
  
  /**
   * Requires servico, passo and setor, testing them in that order with Validacoes.ehNullOuVazio,
   * so only the first empty one is reported. The other eight columns may be null here.
   */
  protected void validarNull(Ly_fluxo_de_andamento entidade, boolean validaIdentity)
  {
    
    if (Validacoes.ehNullOuVazio(entidade.getServico()))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.campo.servico.nao.informado"));
      
    }
    
    if (Validacoes.ehNullOuVazio(entidade.getPasso()))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.campo.passo.nao.informado"));
      
    }
    
    if (Validacoes.ehNullOuVazio(entidade.getSetor()))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.campo.setor.nao.informado"));
      
    }
    
  }
  
  /**
   * Checks every non-null field against the size listed in getDefinicaoColunas; null fields pass
   * because requiredness belongs to validarNull. Fields are checked in column order and the first
   * failure throws.
   */
  protected void validarTamanhoCampos(Ly_fluxo_de_andamento entidade)
  {
    
    if ((entidade.getServico() != null) && (entidade.getServico().length() > 20))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.servico.nao.permitido"));
    }
    
    // Short fields are measured by the length of toString, so a minus sign counts: -99 gives "-99"
    // with 3 characters and passes, while -100 gives 4 characters and throws.
    if ((entidade.getPasso() != null) && ((entidade.getPasso().toString()).length() > 3))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.passo.nao.permitido"));
    }
    
    if ((entidade.getProx_passo() != null) && ((entidade.getProx_passo().toString()).length() > 3))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.prox_passo.nao.permitido"));
    }
    
    if ((entidade.getSetor() != null) && (entidade.getSetor().length() > 15))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.setor.nao.permitido"));
    }
    
    if ((entidade.getTipo_andamento() != null) && (entidade.getTipo_andamento().length() > 15))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.tipo_andamento.nao.permitido"));
    }
    
    if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 255))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
    
    // Same text-length rule as passo, so prazo 365 passes and 1000 throws.
    if ((entidade.getPrazo() != null) && ((entidade.getPrazo().toString()).length() > 3))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.prazo.nao.permitido"));
    }
    
    if ((entidade.getTipo_mensagem() != null) && (entidade.getTipo_mensagem().length() > 15))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.tipo_mensagem.nao.permitido"));
    }
    
    if ((entidade.getMensagem() != null) && (entidade.getMensagem().length() > 255))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.mensagem.nao.permitido"));
    }
    
    // Same rule again: num_dias up to 999, or down to -99, passes.
    if ((entidade.getNum_dias() != null) && ((entidade.getNum_dias().toString()).length() > 3))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.num_dias.nao.permitido"));
    }
    
    // Any anexo of two or more characters is rejected; an empty string passes this check.
    if ((entidade.getAnexo() != null) && (entidade.getAnexo().length() > 1))
    {
      throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.tamanho.campo.anexo.nao.permitido"));
    }
    
  }
  
  /**
   * Chooses which entity to check by operation: the new one on insertion, the old one on removal,
   * and both on update, new before old. Each entity gets the null check and then the size check,
   * and the first failure throws. Any other OperacaoDAO value leaves this method without checking
   * anything.
   */
  @Override
  protected void validarCampos(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if (pOperacao == OperacaoDAO.INSERCAO)
    {
      this.validarNull(pEntidadeNova, false);
      this.validarTamanhoCampos(pEntidadeNova);
    } else if (pOperacao == OperacaoDAO.REMOCAO)
    {
      this.validarNull(pEntidadeVelha, true);
      this.validarTamanhoCampos(pEntidadeVelha);
    } else if (pOperacao == OperacaoDAO.ALTERACAO)
    {
      this.validarNull(pEntidadeNova, true);
      this.validarTamanhoCampos(pEntidadeNova);
      this.validarNull(pEntidadeVelha, true);
      this.validarTamanhoCampos(pEntidadeVelha);
    }
  }
  
  /**
   * Key checks by operation. Removal fails when the old entity has no key or the repository does
   * not find it. Update fails only when the new key is non-null and not stored, so a null new key
   * passes. Insertion fails when a non-null new key is already stored, and a null key passes as
   * well.
   */
  @Override
  protected void validarPrimaryKey(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if (pOperacao == OperacaoDAO.REMOCAO)
    {
      if ((pEntidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(pEntidadeVelha.getPK(), Ly_fluxo_de_andamento.class)))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.fluxodeandamento.nao.cadastrado"));
      }
      
    } else if (pOperacao == OperacaoDAO.ALTERACAO)
    {
      // The new key is the one looked up, so an update that changes servico or passo to a key not
      // yet stored is rejected as not registered.
      if ((pEntidadeNova.getPK() != null) && ((!this.getRepositorio().existePK(pEntidadeNova.getPK(), Ly_fluxo_de_andamento.class))))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.fluxodeandamento.nao.cadastrado"));
      }
      
    } else if (pOperacao == OperacaoDAO.INSERCAO)
    {
      if ((pEntidadeNova.getPK() != null) && ((this.getRepositorio().existePK(pEntidadeNova.getPK(), Ly_fluxo_de_andamento.class))))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro.fluxodeandamento.ja.cadastrado"));
      }
    }
    
  }
  
  /**
   * On insertion or update, requires the new row's prox_passo to be the passo of an existing row
   * with the same servico in LY_FLUXO_DE_ANDAMENTO. Removal and any other operation do nothing
   * here.
   */
  protected void validarForeignKeyFkLyFluxoProximoPLyFluxo(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if ((pOperacao == OperacaoDAO.INSERCAO) || (pOperacao == OperacaoDAO.ALTERACAO))
    {
      
      // A null prox_passo means there is no link to check; a null servico is also skipped here,
      // since validarNull is what rejects it.
      if ((pEntidadeNova.getProx_passo() == null) || (pEntidadeNova.getServico() == null))
      {
        return;
      }
      
      // On update the query is skipped when both servico and prox_passo are unchanged. For
      // example, editing only descricao on a row with servico S and prox_passo 3 does no lookup.
      // If the old prox_passo was null, equals returns false and the check runs.
      if ((pOperacao == OperacaoDAO.ALTERACAO) && (pEntidadeNova.getProx_passo().equals(pEntidadeVelha.getProx_passo())) && (pEntidadeNova.getServico().equals(pEntidadeVelha.getServico())))
      {
        return;
      }
      
      // The row's prox_passo is compared with the PASSO column, which is what ties the link to
      // another step of the same service.
      String query = " SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO WHERE  LY_FLUXO_DE_ANDAMENTO.PASSO = :prox_passo  AND  LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      
      params.put("prox_passo", pEntidadeNova.getProx_passo());
      
      params.put("servico", pEntidadeNova.getServico());
      
      // Absence is the failure here. The key suffix comes from pOperacao.toString() lower-cased,
      // so it gets text only when that yields insercao or alteracao; any other result comes back
      // from getErrorMessage as the raw key.
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro." + pOperacao.toString().toLowerCase() + ".nao.permitida.nao.existe.fluxodeandamento.associado.a.fluxodeandamento"));
      }
      
    }
  }
  
  /**
   * On insertion or update, requires the new servico to exist in LY_TABELA_SERVICOS. A null
   * servico skips the check, and so does an update that leaves servico unchanged.
   */
  protected void validarForeignKeyFkLyFluxoServicoFLyTabel(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if ((pOperacao == OperacaoDAO.INSERCAO) || (pOperacao == OperacaoDAO.ALTERACAO))
    {
      
      if (pEntidadeNova.getServico() == null)
      {
        return;
      }
      
      if ((pOperacao == OperacaoDAO.ALTERACAO) && ((pEntidadeNova.getServico().equals(pEntidadeVelha.getServico()))))
      {
        return;
      }
      
      String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      
      params.put("servico", pEntidadeNova.getServico());
      
      // As in the step-link check, the message key is assembled from the lower-cased operation
      // name.
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro." + pOperacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.fluxodeandamento"));
      }
      
    }
  }
  
  /**
   * The step-link check runs before the service check, so when both would fail the step-link
   * message is the one thrown.
   */
  @Override
  protected void validarForeignKey(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    this.validarForeignKeyFkLyFluxoProximoPLyFluxo(pEntidadeVelha, pEntidadeNova, pOperacao);
    this.validarForeignKeyFkLyFluxoServicoFLyTabel(pEntidadeVelha, pEntidadeNova, pOperacao);
  }
  
  
  /**
   * On removal, blocks deleting the old row while LY_ANDAMENTO holds any row with the same passo
   * and servico. Insertion and update are not checked here.
   */
  protected void validarReferenceFkLyAndamFluxoAndLyFluxo(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if (pOperacao == OperacaoDAO.REMOCAO)
    {
      
      String query = " SELECT DISTINCT 1 FROM LY_ANDAMENTO WHERE  LY_ANDAMENTO.PASSO = :passo  AND  LY_ANDAMENTO.SERVICO = :servico ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      
      params.put("passo", pEntidadeVelha.getPasso());
      
      params.put("servico", pEntidadeVelha.getServico());
      
      // Finding a record is the failure here, the opposite of the foreign-key checks.
      if (this.getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro." + pOperacao.toString().toLowerCase() + ".nao.permitida.existe.fluxodeandamento.associado.a.andamento"));
      }
      
    }
  }
  
  /**
   * On removal, blocks deleting a step that any row of the same servico names as its PROX_PASSO;
   * the old row's passo is bound to :passo and compared with that column. A row whose prox_passo
   * equals its own passo matches this query itself.
   */
  protected void validarReferenceFkLyFluxoProximoPLyFluxo(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if (pOperacao == OperacaoDAO.REMOCAO)
    {
      
      String query = " SELECT DISTINCT 1 FROM LY_FLUXO_DE_ANDAMENTO WHERE  LY_FLUXO_DE_ANDAMENTO.SERVICO = :servico  AND  LY_FLUXO_DE_ANDAMENTO.PROX_PASSO = :passo ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      
      params.put("servico", pEntidadeVelha.getServico());
      
      params.put("passo", pEntidadeVelha.getPasso());
      
      if (this.getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro." + pOperacao.toString().toLowerCase() + ".nao.permitida.existe.fluxodeandamento.associado.a.fluxodeandamento"));
      }
      
    }
  }
  
  /**
   * On removal, blocks deleting the step while LY_FLUXO_DE_USUARIOS has rows with the same servico
   * and passo.
   */
  protected void validarReferenceFkLyFluxoUsuariosSetores(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    if (pOperacao == OperacaoDAO.REMOCAO)
    {
      
      String query = " SELECT DISTINCT 1 FROM LY_FLUXO_DE_USUARIOS WHERE  LY_FLUXO_DE_USUARIOS.SERVICO = :servico  AND  LY_FLUXO_DE_USUARIOS.PASSO = :passo ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      
      params.put("servico", pEntidadeVelha.getServico());
      
      params.put("passo", pEntidadeVelha.getPasso());
      
      if (this.getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(this.getErrorMessage("lyceum.ly_fluxo_de_andamento.cadastro." + pOperacao.toString().toLowerCase() + ".nao.permitida.existe.fluxodeandamento.associado.a.fluxodeusuarios"));
      }
      
    }
  }
  
  /**
   * The order decides which message is reported when several dependents exist: LY_ANDAMENTO first,
   * then steps linking to this one, then LY_FLUXO_DE_USUARIOS. Each check runs its own query, so
   * one removal costs up to three lookups.
   */
  @Override
  protected void validarReferencias(Ly_fluxo_de_andamento pEntidadeVelha, Ly_fluxo_de_andamento pEntidadeNova, OperacaoDAO pOperacao)
  {
    this.validarReferenceFkLyAndamFluxoAndLyFluxo(pEntidadeVelha, pEntidadeNova, pOperacao);
    this.validarReferenceFkLyFluxoProximoPLyFluxo(pEntidadeVelha, pEntidadeNova, pOperacao);
    this.validarReferenceFkLyFluxoUsuariosSetores(pEntidadeVelha, pEntidadeNova, pOperacao);
  }
  
  /**
   * When a_APrI_LY_FLUXO_DE_ANDAMENTO exists, calls it with the entity's columns, registers every
   * parameter as output and writes each returned column back into pEntidade, so any value the
   * procedure changes replaces the entity's own. It returns the procedure's error text, or null
   * without any call when existeEP does not find the procedure.
   */
  @Override
  protected String executePrI(Ly_fluxo_de_andamento pEntidade)
  {
    // The call is only attempted when existeEP reports the procedure, so databases without it take
    // this early null return.
    if (!this.existeEP("a_APrI_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    // The connection belongs to the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      // 12 placeholders: 1 for the error text plus the 11 columns, in the order given by
      // getDefinicaoColunas.
      // Parameter 1 carries no input. It only carries the procedure's error text back.
      stmt.setString(1, null);
      stmt.setString(2, pEntidade.getServico());
      // Short fields go in as BigDecimal built from shortValue, so passo 7 becomes BigDecimal 7
      // with scale 0, while a null field is passed as null.
      stmt.setBigDecimal(3, (pEntidade.getPasso() != null) ? new BigDecimal(pEntidade.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidade.getProx_passo() != null) ? new BigDecimal(pEntidade.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidade.getSetor());
      stmt.setString(6, pEntidade.getTipo_andamento());
      stmt.setString(7, pEntidade.getDescricao());
      stmt.setBigDecimal(8, (pEntidade.getPrazo() != null) ? new BigDecimal(pEntidade.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidade.getTipo_mensagem());
      stmt.setString(10, pEntidade.getMensagem());
      stmt.setBigDecimal(11, (pEntidade.getNum_dias() != null) ? new BigDecimal(pEntidade.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidade.getAnexo());
      
      // Registering all 12 makes every parameter in-out. The types follow the inputs: VARCHAR for
      // text, NUMERIC for the short fields and CHAR for anexo.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, Types.NUMERIC);
      stmt.registerOutParameter(12, Types.CHAR);
      
      stmt.execute();
      
      // JDBC getString returns null for SQL NULL, so a procedure that leaves parameter 1 unset
      // makes this method return null.
      erro = stmt.getString(1);
      
      pEntidade.setServico(stmt.getString(2));
      
      pEntidade.setPasso(stmt.getShort(3));
      
      // getObject is tested first because getShort returns 0 for SQL NULL, so this keeps a null
      // prox_passo null instead of turning it into 0.
      pEntidade.setProx_passo(stmt.getObject(4) == null ? null : stmt.getShort(4));
      
      pEntidade.setSetor(stmt.getString(5));
      
      pEntidade.setTipo_andamento(stmt.getString(6));
      
      pEntidade.setDescricao(stmt.getString(7));
      
      // The same getObject guard keeps a null prazo null.
      pEntidade.setPrazo(stmt.getObject(8) == null ? null : stmt.getShort(8));
      
      pEntidade.setTipo_mensagem(stmt.getString(9));
      
      pEntidade.setMensagem(stmt.getString(10));
      
      // The same getObject guard keeps a null num_dias null.
      pEntidade.setNum_dias(stmt.getObject(11) == null ? null : stmt.getShort(11));
      
      pEntidade.setAnexo(stmt.getString(12));
      
      return erro;
    }
    catch (SQLException e)
    {
      // Every SQLException, whatever its error code, becomes a TechneApplicationException carrying
      // only the message text, so the SQL state and the original exception are not passed on.
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
  /**
   * Uses the same binding as executePrI against a_APoI_LY_FLUXO_DE_ANDAMENTO, but only the error
   * text comes back: parameters 2 to 12 are input only and pEntidade is never modified. It returns
   * null when the procedure is absent.
   */
  @Override
  protected String executePoI(Ly_fluxo_de_andamento pEntidade)
  {
    if (!this.existeEP("a_APoI_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      stmt.setString(1, null);
      stmt.setString(2, pEntidade.getServico());
      stmt.setBigDecimal(3, (pEntidade.getPasso() != null) ? new BigDecimal(pEntidade.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidade.getProx_passo() != null) ? new BigDecimal(pEntidade.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidade.getSetor());
      stmt.setString(6, pEntidade.getTipo_andamento());
      stmt.setString(7, pEntidade.getDescricao());
      stmt.setBigDecimal(8, (pEntidade.getPrazo() != null) ? new BigDecimal(pEntidade.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidade.getTipo_mensagem());
      stmt.setString(10, pEntidade.getMensagem());
      stmt.setBigDecimal(11, (pEntidade.getNum_dias() != null) ? new BigDecimal(pEntidade.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidade.getAnexo());
      
      // Only parameter 1 is output here, so nothing is copied back into the entity.
      stmt.registerOutParameter(1, Types.VARCHAR);
      
      stmt.execute();
      
      erro = stmt.getString(1);
      
      return erro;
    }
    catch (SQLException e)
    {
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
  /**
   * Calls a_APrU_LY_FLUXO_DE_ANDAMENTO with 23 parameters: 1 for the error text, 2 to 12 for the
   * old row and 13 to 23 for the new row, each block in the same column order. Only the new block
   * is registered as output and copied into pEntidadeNova, so pEntidadeVelha is never changed. The
   * signature takes the new entity first, but the call passes the old values first.
   */
  @Override
  protected String executePrU(Ly_fluxo_de_andamento pEntidadeNova, Ly_fluxo_de_andamento pEntidadeVelha)
  {
    if (!this.existeEP("a_APrU_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      stmt.setString(1, null);
      // Old values fill parameters 2 to 12, which are input only.
      stmt.setString(2, pEntidadeVelha.getServico());
      stmt.setBigDecimal(3, (pEntidadeVelha.getPasso() != null) ? new BigDecimal(pEntidadeVelha.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidadeVelha.getProx_passo() != null) ? new BigDecimal(pEntidadeVelha.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidadeVelha.getSetor());
      stmt.setString(6, pEntidadeVelha.getTipo_andamento());
      stmt.setString(7, pEntidadeVelha.getDescricao());
      stmt.setBigDecimal(8, (pEntidadeVelha.getPrazo() != null) ? new BigDecimal(pEntidadeVelha.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidadeVelha.getTipo_mensagem());
      stmt.setString(10, pEntidadeVelha.getMensagem());
      stmt.setBigDecimal(11, (pEntidadeVelha.getNum_dias() != null) ? new BigDecimal(pEntidadeVelha.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidadeVelha.getAnexo());
      // New values start at 13, 11 places after their old counterparts; for example passo is
      // parameter 3 for the old row and 14 for the new.
      stmt.setString(13, pEntidadeNova.getServico());
      stmt.setBigDecimal(14, (pEntidadeNova.getPasso() != null) ? new BigDecimal(pEntidadeNova.getPasso().shortValue()) : null);
      stmt.setBigDecimal(15, (pEntidadeNova.getProx_passo() != null) ? new BigDecimal(pEntidadeNova.getProx_passo().shortValue()) : null);
      stmt.setString(16, pEntidadeNova.getSetor());
      stmt.setString(17, pEntidadeNova.getTipo_andamento());
      stmt.setString(18, pEntidadeNova.getDescricao());
      stmt.setBigDecimal(19, (pEntidadeNova.getPrazo() != null) ? new BigDecimal(pEntidadeNova.getPrazo().shortValue()) : null);
      stmt.setString(20, pEntidadeNova.getTipo_mensagem());
      stmt.setString(21, pEntidadeNova.getMensagem());
      stmt.setBigDecimal(22, (pEntidadeNova.getNum_dias() != null) ? new BigDecimal(pEntidadeNova.getNum_dias().shortValue()) : null);
      stmt.setString(23, pEntidadeNova.getAnexo());
      
      // Parameters 2 to 12 are not registered, so the old values flow in only, while 13 to 23 also
      // return the values the procedure sets.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(13, Types.VARCHAR);
      stmt.registerOutParameter(14, Types.NUMERIC);
      stmt.registerOutParameter(15, Types.NUMERIC);
      stmt.registerOutParameter(16, Types.VARCHAR);
      stmt.registerOutParameter(17, Types.VARCHAR);
      stmt.registerOutParameter(18, Types.VARCHAR);
      stmt.registerOutParameter(19, Types.NUMERIC);
      stmt.registerOutParameter(20, Types.VARCHAR);
      stmt.registerOutParameter(21, Types.VARCHAR);
      stmt.registerOutParameter(22, Types.NUMERIC);
      stmt.registerOutParameter(23, Types.CHAR);
      
      stmt.execute();
      
      erro = stmt.getString(1);
      
      pEntidadeNova.setServico(stmt.getString(13));
      
      // Parameter 14 is read back into passo, with the new row's columns taken from 13 to 23.
      pEntidadeNova.setPasso(stmt.getShort(14));
      
      // Same null guard as in executePrI, so a null prox_passo returned at 15 stays null.
      pEntidadeNova.setProx_passo(stmt.getObject(15) == null ? null : stmt.getShort(15));
      
      pEntidadeNova.setSetor(stmt.getString(16));
      
      pEntidadeNova.setTipo_andamento(stmt.getString(17));
      
      pEntidadeNova.setDescricao(stmt.getString(18));
      
      pEntidadeNova.setPrazo(stmt.getObject(19) == null ? null : stmt.getShort(19));
      
      pEntidadeNova.setTipo_mensagem(stmt.getString(20));
      
      pEntidadeNova.setMensagem(stmt.getString(21));
      
      pEntidadeNova.setNum_dias(stmt.getObject(22) == null ? null : stmt.getShort(22));
      
      pEntidadeNova.setAnexo(stmt.getString(23));
      
      return erro;
    }
    catch (SQLException e)
    {
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
  /**
   * Uses the same 23-parameter layout as executePrU against a_APoU_LY_FLUXO_DE_ANDAMENTO, but only
   * the error text is registered as output, so neither entity is changed. It returns null when the
   * procedure is absent.
   */
  @Override
  protected String executePoU(Ly_fluxo_de_andamento pEntidadeNova, Ly_fluxo_de_andamento pEntidadeVelha)
  {
    if (!this.existeEP("a_APoU_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      stmt.setString(1, null);
      stmt.setString(2, pEntidadeVelha.getServico());
      stmt.setBigDecimal(3, (pEntidadeVelha.getPasso() != null) ? new BigDecimal(pEntidadeVelha.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidadeVelha.getProx_passo() != null) ? new BigDecimal(pEntidadeVelha.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidadeVelha.getSetor());
      stmt.setString(6, pEntidadeVelha.getTipo_andamento());
      stmt.setString(7, pEntidadeVelha.getDescricao());
      stmt.setBigDecimal(8, (pEntidadeVelha.getPrazo() != null) ? new BigDecimal(pEntidadeVelha.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidadeVelha.getTipo_mensagem());
      stmt.setString(10, pEntidadeVelha.getMensagem());
      stmt.setBigDecimal(11, (pEntidadeVelha.getNum_dias() != null) ? new BigDecimal(pEntidadeVelha.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidadeVelha.getAnexo());
      stmt.setString(13, pEntidadeNova.getServico());
      stmt.setBigDecimal(14, (pEntidadeNova.getPasso() != null) ? new BigDecimal(pEntidadeNova.getPasso().shortValue()) : null);
      stmt.setBigDecimal(15, (pEntidadeNova.getProx_passo() != null) ? new BigDecimal(pEntidadeNova.getProx_passo().shortValue()) : null);
      stmt.setString(16, pEntidadeNova.getSetor());
      stmt.setString(17, pEntidadeNova.getTipo_andamento());
      stmt.setString(18, pEntidadeNova.getDescricao());
      stmt.setBigDecimal(19, (pEntidadeNova.getPrazo() != null) ? new BigDecimal(pEntidadeNova.getPrazo().shortValue()) : null);
      stmt.setString(20, pEntidadeNova.getTipo_mensagem());
      stmt.setString(21, pEntidadeNova.getMensagem());
      stmt.setBigDecimal(22, (pEntidadeNova.getNum_dias() != null) ? new BigDecimal(pEntidadeNova.getNum_dias().shortValue()) : null);
      stmt.setString(23, pEntidadeNova.getAnexo());
      
      // Parameters 2 to 23 are input only here.
      stmt.registerOutParameter(1, Types.VARCHAR);
      
      stmt.execute();
      
      erro = stmt.getString(1);
      
      return erro;
    }
    catch (SQLException e)
    {
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
  /**
   * Uses the same 12-parameter layout and write-back as executePrI, against
   * a_APrD_LY_FLUXO_DE_ANDAMENTO and the row being removed; every value the procedure returns
   * replaces the matching field of pEntidade.
   */
  @Override
  protected String executePrD(Ly_fluxo_de_andamento pEntidade)
  {
    if (!this.existeEP("a_APrD_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      stmt.setString(1, null);
      stmt.setString(2, pEntidade.getServico());
      stmt.setBigDecimal(3, (pEntidade.getPasso() != null) ? new BigDecimal(pEntidade.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidade.getProx_passo() != null) ? new BigDecimal(pEntidade.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidade.getSetor());
      stmt.setString(6, pEntidade.getTipo_andamento());
      stmt.setString(7, pEntidade.getDescricao());
      stmt.setBigDecimal(8, (pEntidade.getPrazo() != null) ? new BigDecimal(pEntidade.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidade.getTipo_mensagem());
      stmt.setString(10, pEntidade.getMensagem());
      stmt.setBigDecimal(11, (pEntidade.getNum_dias() != null) ? new BigDecimal(pEntidade.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidade.getAnexo());
      
      // As in executePrI, all 12 parameters are in-out, so the procedure may return changed values
      // for the row.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, Types.NUMERIC);
      stmt.registerOutParameter(12, Types.CHAR);
      
      stmt.execute();
      
      erro = stmt.getString(1);
      
      pEntidade.setServico(stmt.getString(2));
      
      pEntidade.setPasso(stmt.getShort(3));
      
      // The getObject guard keeps a null prox_passo null; prazo and num_dias below use the same
      // guard.
      pEntidade.setProx_passo(stmt.getObject(4) == null ? null : stmt.getShort(4));
      
      pEntidade.setSetor(stmt.getString(5));
      
      pEntidade.setTipo_andamento(stmt.getString(6));
      
      pEntidade.setDescricao(stmt.getString(7));
      
      pEntidade.setPrazo(stmt.getObject(8) == null ? null : stmt.getShort(8));
      
      pEntidade.setTipo_mensagem(stmt.getString(9));
      
      pEntidade.setMensagem(stmt.getString(10));
      
      pEntidade.setNum_dias(stmt.getObject(11) == null ? null : stmt.getShort(11));
      
      pEntidade.setAnexo(stmt.getString(12));
      
      return erro;
    }
    catch (SQLException e)
    {
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
  /**
   * Uses the same 12-parameter binding against a_APoD_LY_FLUXO_DE_ANDAMENTO, with only parameter 1
   * as output, so pEntidade is sent and left unchanged. It returns the error text, or null when
   * the procedure is absent.
   */
  @Override
  protected String executePoD(Ly_fluxo_de_andamento pEntidade)
  {
    if (!this.existeEP("a_APoD_LY_FLUXO_DE_ANDAMENTO"))
    {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FLUXO_DE_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?)}"))
    {
      stmt.setString(1, null);
      stmt.setString(2, pEntidade.getServico());
      stmt.setBigDecimal(3, (pEntidade.getPasso() != null) ? new BigDecimal(pEntidade.getPasso().shortValue()) : null);
      stmt.setBigDecimal(4, (pEntidade.getProx_passo() != null) ? new BigDecimal(pEntidade.getProx_passo().shortValue()) : null);
      stmt.setString(5, pEntidade.getSetor());
      stmt.setString(6, pEntidade.getTipo_andamento());
      stmt.setString(7, pEntidade.getDescricao());
      stmt.setBigDecimal(8, (pEntidade.getPrazo() != null) ? new BigDecimal(pEntidade.getPrazo().shortValue()) : null);
      stmt.setString(9, pEntidade.getTipo_mensagem());
      stmt.setString(10, pEntidade.getMensagem());
      stmt.setBigDecimal(11, (pEntidade.getNum_dias() != null) ? new BigDecimal(pEntidade.getNum_dias().shortValue()) : null);
      stmt.setString(12, pEntidade.getAnexo());
      
      // Only the error text is returned here; the row values in 2 to 12 are input only.
      stmt.registerOutParameter(1, Types.VARCHAR);
      
      stmt.execute();
      
      erro = stmt.getString(1);
      
      return erro;
    }
    catch (SQLException e)
    {
      if (e.getErrorCode() > 50000)
      {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
    
  }
  
}
